/*
 * Lists a lecture's speakers in a RecyclerView from a RealmList, showing each name and thumbnail
 * and reporting taps through SpeakerListener, which LectureViewModel implements. The listener is
 * set apart from the constructor and must be set before any row is tapped. On Lollipop and later,
 * each image gets a transition name built from its position for shared-element transitions.
 */
package com.ralneno.eventee.ui.lecture;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.databinding.ItemSpeakerBinding;

import io.realm.RealmList;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.SpeakerViewHolder> {


    private RealmList<Speaker> speakerList;
    private SpeakerListener speakerListener;

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSpeakerBinding binding = ItemSpeakerBinding.inflate(inflater, parent, false);
        return new SpeakerViewHolder(binding.getRoot());
    }

    public SpeakerAdapter(RealmList<Speaker> speakerList) {
        this.speakerList = speakerList;
    }

    @Override
    public void onBindViewHolder(SpeakerViewHolder holder, final int position) {

        final Speaker speaker = speakerList.get(position);

        // The click lambda captures this position's speaker, so a recycled row reports the speaker
        // it was last bound to.
        holder.binding.getRoot().setOnClickListener(v -> {
            speakerListener.onSpeakerClick(speaker);
        });


        String username = speaker.getName();

        holder.binding.lecturerName.setText(username);

        holder.binding.lecturerImage.setImageURI(speaker.getThumbnail());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Names are 'actorHead' plus the position, such as actorHead0, so each image's name is
            // distinct within the list.
            holder.binding.lecturerImage.setTransitionName("actorHead" + position);
        }
    }

    @Override
    public int getItemCount() {
        // A RealmList becomes invalid when its owning object is deleted or the realm closes; the
        // adapter then reports zero rows instead of reading it.
        if (speakerList.isValid()) {
            return speakerList.size();
        }

        return 0;
    }

    public SpeakerListener getSpeakerListener() {
        return speakerListener;
    }

    public void setSpeakerListener(SpeakerListener speakerListener) {
        this.speakerListener = speakerListener;
    }

    public interface SpeakerListener {
        void onSpeakerClick(Speaker speaker);
    }

    public static class SpeakerViewHolder extends RecyclerView.ViewHolder {

        ItemSpeakerBinding binding;

        public SpeakerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
