/*
 * Binds a live Realm list of Message objects to chat bubbles. Outgoing messages are right-aligned
 * and primary-colored with no photo, and incoming ones are left-aligned and gray with the
 * partner's photo. A row's bottom padding, and for incoming rows its photo, depend on the sender
 * of the next message. For that reason the internal observer rebinds the row before any insertion.
 */
package com.ralneno.eventee.ui.chat;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.BR;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.databinding.ItemMessageBinding;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class ChatAdapter extends RealmRecyclerViewAdapter<Message, ChatAdapter.MessageViewHolder> {

    /**
     * Click callback supplied at construction. userPhoto is a URI string applied to the photo of
     * every row, and skipped when null.
     */
    MessageListener listener;
    String userPhoto;

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding binding;

        public MessageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface MessageListener {
        void onQuestionUpvote(long id);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemMessageBinding itemBinding = ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageViewHolder(itemBinding.getRoot());
    }

    ChatAdapter(OrderedRealmCollection<Message> messages, String userPhoto, MessageListener listener) {
        // Passing true makes the Realm adapter listen to the collection and issue insert and
        // change notifications itself.
        super(messages, true);
        this.listener = listener;
        this.userPhoto = userPhoto;

        registerAdapterDataObserver(observer);
    }

    /**
     * When rows are inserted at positionStart greater than 0, the row just before them is rebound,
     * because its look depends on its successor. For example, an incoming message inserted at 5
     * after an incoming one at 4 makes row 4 hide its photo and drop to 1dp padding. An insert at
     * 0 has no predecessor.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (positionStart != 0) {
                ChatAdapter.this.notifyItemChanged(positionStart - 1);
            }
        }
    };

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message item = getItem(position);

        Logcat.e(String.valueOf(position));
        Logcat.d(getItemCount());
        Logcat.d(item.getFrom_user_id());
        Logcat.d(item.getTo_user_id());

        if (item.isFromUser()) {
            holder.binding.wrapper.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            holder.binding.photo.setVisibility(View.GONE);

            holder.binding.card.setCardBackgroundColor(ResourceUtil.getColor(R.color.colorPrimary));
            holder.binding.cardWrapper.setGravity(Gravity.RIGHT);
            holder.binding.text.setTextColor(ResourceUtil.getColor(R.color.white));

            holder.binding.right.setVisibility(View.GONE);
            holder.binding.left.setVisibility(View.VISIBLE);

            // Consecutive outgoing messages are grouped with 1dp spacing, and a change of sender
            // gets 16dp. The last row always gets 1dp.
            if (position < getItemCount() - 1) {
                if (getItem(position + 1).isFromUser()) {
                    holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_1dp));
                } else {
                    holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_16dp));
                }
            } else {
                holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_1dp));
            }
        } else {
            holder.binding.wrapper.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            holder.binding.photo.setVisibility(View.VISIBLE);
            holder.binding.card.setCardBackgroundColor(ResourceUtil.getColor(R.color.gray2));
            holder.binding.cardWrapper.setGravity(Gravity.LEFT);
            holder.binding.text.setTextColor(ResourceUtil.getColor(R.color.textColor));
            holder.binding.left.setVisibility(View.GONE);
            holder.binding.right.setVisibility(View.VISIBLE);


            // For an incoming run, the photo is INVISIBLE, keeping its space, on every message
            // except the last of the run. Only the final bubble shows the avatar, and a sender
            // change below it adds 16dp.
            if (position < getItemCount() - 1) {
                if (!getItem(position + 1).isFromUser()) {
                    holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_1dp));
                    holder.binding.photo.setVisibility(View.INVISIBLE);
                } else {
                    holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_16dp));
                    holder.binding.photo.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.photo.setVisibility(View.VISIBLE);
                holder.binding.wrapper.setPadding(0, 0, 0, ResourceUtil.getDimensionInPixel(R.dimen.margin_1dp));
            }
        }


        // binding variable id of the message item
        holder.binding.setVariable(BR.question, item);
        // The photo image is only set when a photo URI is known.
        if (userPhoto != null) {
            holder.binding.photo.setImageURI(Uri.parse(userPhoto));
        }
        holder.binding.text.setText(item.getMessage());

    }


    /**
     * Uses the message's own id as the row id.
     */
    @Override
    public long getItemId(int i) {
        return getItem(i).getId();
    }

    /**
     * Called from the activity's onDestroy to remove the observer the constructor registered.
     */
    public void unregisterObserver() {
        unregisterAdapterDataObserver(observer);
    }
}
