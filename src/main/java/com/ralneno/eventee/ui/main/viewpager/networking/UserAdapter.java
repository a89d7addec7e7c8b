/*
 * Shows a live Realm collection of UserInfo records as a RecyclerView list and passes row taps to
 * the UserListener given at construction. The second super argument turns on the base adapter's
 * automatic refresh, so the list follows changes to the collection. Each row is bound through one
 * data-bound item layout with the user's name, photo and last message.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.databinding.ItemUserBinding;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class UserAdapter extends RealmRecyclerViewAdapter<UserInfo, UserAdapter.UserViewHolder> {


    public interface UserListener {

        void onUserClick(UserInfo user);
    }

    /**
     * Holds the binding for one row, taken from the already-inflated root with
     * DataBindingUtil.bind, so onBindViewHolder can reach the row's views by field.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        ItemUserBinding binding;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    private UserListener userListener;

    private String timezone;

    public UserAdapter(OrderedRealmCollection<UserInfo> data, UserListener listener) {

        super(data, true);
        this.userListener = listener;

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemUserBinding binding = ItemUserBinding.inflate(inflater, parent, false);
        return new UserViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        final UserInfo user = getItem(position);

        // The listener is set again on each bind and captures the final user, so a tap reports the
        // record that was bound at that position, not an earlier one from a recycled holder.
        holder.binding.getRoot().setOnClickListener((v) -> {
            userListener.onUserClick(user);
        });

        holder.binding.name.setText(user.getName());


        // A null or empty photo clears the image with a null Uri, so a recycled row never keeps
        // the previous user's picture.
        if (!TextUtils.isEmpty(user.getPhoto())) {
            holder.binding.image.setImageURI(Uri.parse(user.getPhoto()));
        } else {
            holder.binding.image.setImageURI((Uri) null);
        }

        // The time view shows whenever a last message exists, even with empty text, while the text
        // view shows only for non-empty text; with no last message both are hidden.
        if (user.getLast_message() != null) {
            holder.binding.lastMessageTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(user.getLast_message().getMessage())) {

                holder.binding.lastMessage.setVisibility(View.VISIBLE);
                holder.binding.lastMessage.setText(user.getLast_message().getMessage());
            } else {
                holder.binding.lastMessage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.lastMessage.setVisibility(View.GONE);
            holder.binding.lastMessageTime.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the record's own id, so it follows the user rather than the list position.
        return this.getItem(position).getId();
    }
}
