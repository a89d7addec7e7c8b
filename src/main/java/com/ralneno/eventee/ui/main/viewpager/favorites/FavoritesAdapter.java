/*
 * Lists the favorite lectures as cards in a RecyclerView. The item count, the rows, the hall names
 * and the time zone used for start times and durations are all read from a LectureProvider on each
 * call, so the adapter keeps no copy of the list. Break lectures get the break color and no
 * speakers. Other lectures show one inflated row per speaker. A tap on a card goes to the
 * LectureClickListener if one is set.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.databinding.ItemFavoriteBinding;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the source of every row. Its getLectures may return null, which getItemCount treats
     * as an empty list.
     */
    LectureProvider provider;
    LectureClickListener clickListener;

    /**
     * The card's click handler reads this field at tap time, so a listener set after binding still
     * applies, and a null listener ignores taps.
     */
    public void setClickListener(LectureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    interface LectureClickListener {
        void onLectureClicked(Lecture lecture);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFavoriteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favorite, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(provider.getLectures().get(position));
    }

    @Override
    public int getItemCount() {
        if (provider.getLectures() == null) {
            Logcat.d("lectuers is null");
            return 0;
        }

        return provider.getLectures().size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the lecture's database id. Stable ids are turned on in the constructor, so the
        // RecyclerView can match rows to lectures across notifyDataSetChanged.
        return provider.getLectures().get(position).realmGet$id();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemFavoriteBinding binding;

        public ViewHolder(ItemFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(Lecture lec) {
            // Holders are recycled, so each branch sets every color and visibility it touches.
            // Without that, a row reused from a break would keep the break look.
            if(lec.isBreak()){
                binding.itemWrapper.setCardBackgroundColor(EventeeApp.getRes().getColor(R.color.programBreakColor));
                binding.speakerSeparatorTop.setVisibility(View.GONE);
                binding.speakerContainer.setVisibility(View.GONE);
                binding.title.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                binding.itemWrapper.setCardBackgroundColor(EventeeApp.getRes().getColor(R.color.white));

                // Clears the speaker rows left from a previous binding before adding this
                // lecture's, so rows don't pile up.
                binding.speakerContainer.removeAllViews();
                if (lec.realmGet$speakersList() != null && lec.realmGet$speakersList().size() > 0) {
                    binding.speakerContainer.setVisibility(View.VISIBLE);
                    binding.speakerSeparatorTop.setVisibility(View.VISIBLE);
                    setSpeakersView(lec);
                } else {
                    binding.speakerContainer.setVisibility(View.GONE);
                    binding.speakerSeparatorTop.setVisibility(View.GONE);
                }

                binding.title.setTextColor(EventeeApp.getRes().getColor(R.color.textColor));
            }


            binding.title.setText(lec.getName());
            binding.timeTop.setText(DateUtil.getTimeStringForTimeZone(lec.getStart(), provider.getTimezone()));
            binding.duration.setText(DateUtil.getTimespanStringForZone(lec.getStart(), lec.getEnd(), provider.getTimezone()));
            binding.hallName.setText(provider.getHallName(lec.getHallId()));
            // The lambda captures this lecture, so rebinding a holder replaces the handler with
            // one for its new lecture.
            binding.itemClickReceiver.setOnClickListener((o) -> {
                if (clickListener != null) {
                    clickListener.onLectureClicked(lec);
                }
            });
        }

        /**
         * Inflates one item_favorites_lecturer row per speaker into speakerContainer, with the
         * image taken from the thumbnail URI and the text from the speaker name. bindView calls
         * this only when the list is non-empty.
         */
        private void setSpeakersView(Lecture lec) {
            for (Speaker speaker : lec.getSpeakersList()) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.item_favorites_lecturer, binding.speakerContainer, false);
                SimpleDraweeView image = v.findViewById(R.id.image);
                TextView name = v.findViewById(R.id.favorite_lecturer_text);
                image.setImageURI(speaker.getThumbnail());
                name.setText(speaker.getName());
                binding.speakerContainer.addView(v);
            }
        }
    }

    /**
     * The context is used to inflate speaker rows and to resolve the white title color for breaks.
     */
    public FavoritesAdapter(Context context, LectureProvider provider) {
        this.context = context;
        this.provider = provider;
        setHasStableIds(true);
    }

    /**
     * Supplies what the adapter needs besides the lectures: hall names looked up by id, and the
     * time zone passed to DateUtil.
     */
    interface LectureProvider {
        RealmResults<Lecture> getLectures();

        String getHallName(Long hallId);

        String getTimezone();
    }

    /**
     * Refreshes every row whenever the results it is registered on change.
     */
    RealmChangeListener<RealmResults<Lecture>> changeListener = (lectures) -> {
        notifyDataSetChanged();
    };

}
