/*
 * Fills each swipe card in the networking stack with one user's photo, name, position, company and
 * bio, and shows fixed placeholder text when a field is empty. Views are reused through a holder
 * kept in the view's tag, so the layout is inflated and bound once and later calls only rebind
 * data. The card whose user id equals the id passed at construction shows an edit-profile button.
 * Clicks on that button and on every card's close button go to the single listener given at
 * construction.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.databinding.ViewNetworkCardBinding;
import com.ralneno.eventee.util.Logcat;

public class CardAdapter extends ArrayAdapter<UserInfo> {

    /**
     * Callbacks the hosting screen supplies to react to the close and edit-profile buttons on a
     * card.
     */
    public interface CardListener {
        void onClose();
        void onEditProfile();
    }

    CardListener listener;
    /**
     * Compared with each item's id using equals, so a null here never matches and the edit button
     * stays hidden on every card.
     */
    Long userId;

    public CardAdapter(@NonNull Context context, CardListener listener, Long userId) {
        // Resource id 0 is passed because getView inflates the card layout itself and never relies
        // on the base class to create views.
        super(context, 0);
        this.listener = listener;
        this.userId = userId;
    }


    class CardViewHolder {
        ViewNetworkCardBinding binding;

        public CardViewHolder(ViewNetworkCardBinding binding) {
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CardViewHolder holder;
        // A null convertView means no recycled card is available, so a binding is inflated and its
        // holder stored in the root's tag; otherwise the holder in the tag is reused.
        if(convertView == null){
            ViewNetworkCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_network_card, parent, false);
            holder = new CardViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else
            holder = (CardViewHolder) convertView.getTag();

        UserInfo item = getItem(position);

        Logcat.d(item.getId() + " " + userId);
        // Both branches set visibility because a recycled view may still show the button left over
        // from another user's card.
        if(item.getId().equals(userId)) {
            holder.binding.editProfile.setVisibility(View.VISIBLE);
            holder.binding.editProfile.setOnClickListener((view) -> listener.onEditProfile());
        } else {
            holder.binding.editProfile.setVisibility(View.GONE);
        }

        // A null URI clears the image, so a reused card does not keep the previous user's photo.
        if(!TextUtils.isEmpty(item.getPhoto()))
            holder.binding.image.setImageURI(Uri.parse(item.getPhoto()));
        else
            holder.binding.image.setImageURI((Uri) null);

        holder.binding.name.setText(TextUtils.isEmpty(item.getName()) ? "No name" : item.getName());
        holder.binding.position.setText(TextUtils.isEmpty(item.getPosition()) ? "No position" : item.getPosition());
        holder.binding.company.setText(TextUtils.isEmpty(item.getCompany()) ? "No company" : item.getCompany());
        holder.binding.bio.setText(TextUtils.isEmpty(item.getBio()) ? "No bio" : item.getBio());

        holder.binding.close.setOnClickListener((view) -> {
            listener.onClose();
        });

        return convertView;
    }
}
