/*
 * A RecyclerView adapter that shows one data-bound photo item for each speaker in a Realm list.
 * Item ids come from each speaker's id, and setSpeakers swaps the list and refreshes everything.
 */
package com.ralneno.eventee.view.program;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.databinding.ItemSpeakerPhotoBinding;

import io.realm.RealmList;

public class ProgramSpeakerAdapter extends RecyclerView.Adapter<ProgramSpeakerAdapter.ViewHolder> {

    public RealmList<Speaker> speakers;

    public ProgramSpeakerAdapter(RealmList<Speaker> speakers) {
        this.speakers = speakers;
        // Stable ids rely on getItemId, so two speakers with the same id in the list would confuse
        // the RecyclerView.
        setHasStableIds(true);
    }

    public void setSpeakers(RealmList<Speaker> speakers) {
        this.speakers = speakers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSpeakerPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_speaker_photo, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(speakers.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list throws here, because size() is called on it directly.
        return speakers.size();
    }

    @Override
    public long getItemId(int position) {
        return speakers.get(position).getId();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSpeakerPhotoBinding binding;

        public ViewHolder(ItemSpeakerPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Speaker speaker) {
            // Only the thumbnail is bound; other speaker fields are not shown in this item.
            binding.speakerPhoto.setImageURI(speaker.getThumbnail());
        }
    }
}
