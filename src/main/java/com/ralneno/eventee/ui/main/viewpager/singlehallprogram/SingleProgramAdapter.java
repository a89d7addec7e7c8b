/*
 * Feeds a RecyclerView with one card per lecture. It reads both the lecture list and the timezone
 * from a LectureProvider on every count and bind instead of keeping its own copy, so the owner
 * changes the provider's data and then notifies the adapter. Each ViewHolder wraps an
 * ItemSingleHallBinding. bindView fills the title, start time, duration, favourite marker and
 * speaker rows, then sends clicks and long clicks to the optional LectureClickListener. Because
 * rows are recycled, each branch of bindView sets or hides the views it depends on.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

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
import com.ralneno.eventee.databinding.ItemSingleHallBinding;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;

public class SingleProgramAdapter extends RecyclerView.Adapter<SingleProgramAdapter.ViewHolder> {


    /**
     * The position passed is the adapter position captured at bind time. A long click also passes
     * the row's binding, so the receiver can work on that row's views.
     */
    interface LectureClickListener {
        void onLectureClicked(int position, Lecture lecture);

        void onLongClicked(long id, ItemSingleHallBinding binding);
    }

    /**
     * The adapter queries this on every getItemCount and bind. getLectures must not return null
     * while the adapter is attached, because getItemCount calls size() on it directly.
     */
    interface LectureProvider {
        ArrayList<Lecture> getLectures();

        String getTimezone();
    }


    LectureProvider provider;
    /**
     * May stay null. The row listeners read this field when the click happens, so a listener set
     * after binding still receives clicks.
     */
    LectureClickListener clickListener;


    /**
     * The context is kept for resource colors and for inflating speaker rows.
     */
    public SingleProgramAdapter(Context context, LectureProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    public void setClickListener(LectureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        ItemSingleHallBinding binding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the item view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_single_hall, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the provider's list, so that list must not change
        // size without a matching notify call.
        holder.bindView(position, provider.getLectures().get(position));
    }

    @Override
    public int getItemCount() {
        return provider.getLectures().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSingleHallBinding binding;

        public ViewHolder(ItemSingleHallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(int position, Lecture lecture) {
            // Clears the texts, speakers and click listeners before returning, so the row shows
            // and acts on nothing from its previous bind.
            if (!lecture.isValid()) {
                binding.title.setText("");
                binding.timeTop.setText("");
                binding.duration.setText("");
                binding.speakerContainer.removeAllViews();
                binding.speakerContainer.setVisibility(View.GONE);
                binding.speakerSeparatorTop.setVisibility(View.GONE);
                binding.eventFavoriteIndicator.setVisibility(View.GONE);
                binding.itemClickReceiver.setOnClickListener(null);
                binding.itemClickReceiver.setOnLongClickListener(null);
                return;
            }
            // A break row gets a white title on the break color and shows no speakers. Its
            // leftover speaker views stay in the container, but the container is hidden.
            if (lecture.isBreak()) {

                binding.itemWrapper.setCardBackgroundColor(EventeeApp.getRes().getColor(R.color.programBreakColor));
                binding.speakerSeparatorTop.setVisibility(View.GONE);
                binding.speakerContainer.setVisibility(View.GONE);
                binding.title.setTextColor(context.getResources().getColor(R.color.white));
                binding.title.setText(lecture.getName());


            } else {


                // A favourite lecture gets its own card background. Any other lecture is reset to
                // white, so a recycled break or favourite color does not carry over.
                binding.itemWrapper.setCardBackgroundColor(lecture.isFavourite() ?
                        ResourceUtil.getColor(R.color.programFavoriteBackground) :
                        ResourceUtil.getColor(R.color.white));


                // The container is cleared first because setSpeakersView only appends. Without
                // this, a recycled row would collect speakers from earlier binds.
                binding.speakerContainer.removeAllViews();

                // The speaker strip and its separator show only when the list is non-null and has
                // at least one speaker.
                if (lecture.realmGet$speakersList() != null && lecture.realmGet$speakersList().size() > 0) {
                    binding.speakerContainer.setVisibility(View.VISIBLE);
                    binding.speakerSeparatorTop.setVisibility(View.VISIBLE);
                    setSpeakersView(lecture);
                } else {
                    binding.speakerContainer.setVisibility(View.GONE);
                    binding.speakerSeparatorTop.setVisibility(View.GONE);
                }

                // The title color is reset here because break rows set it to white.
                binding.title.setTextColor(EventeeApp.getRes().getColor(R.color.textColor));

            }

            binding.title.setText(lecture.getName());
            // The start time is formatted in the provider's timezone, which is read again on each
            // bind.
            binding.timeTop.setText(DateUtil.getTimeStringForTimeZone(lecture.getStart(), provider.getTimezone()));
            Logcat.d(lecture.realmGet$start() + " " + lecture.realmGet$end());
            binding.duration.setText(DateUtil.getDurationString(lecture.getStart(), lecture.getEnd()));
            binding.eventFavoriteIndicator.setVisibility(lecture.isFavourite() ?
                    View.VISIBLE : View.GONE);
            // The lambdas capture this bind's position and lecture. Each bind replaces the
            // previous listeners.
            binding.itemClickReceiver.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onLectureClicked(position, lecture);
                }
            });
            binding.itemClickReceiver.setOnLongClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onLongClicked(lecture.getId(), binding);
                }
                // Returning true consumes the long press, so a plain click does not also fire.
                return true;
            });
        }

        /**
         * Inflates one item_favorites_lecturer view per speaker and appends them in list order.
         * The caller must clear the container first.
         */
        private void setSpeakersView(Lecture lecture) {
            for (Speaker speaker : lecture.getSpeakersList()
                    ) {
                View favoriteView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_favorites_lecturer, binding.speakerContainer, false);

                SimpleDraweeView imageView = favoriteView.findViewById(R.id.image);
                TextView name = favoriteView.findViewById(R.id.favorite_lecturer_text);

                // Fresco's SimpleDraweeView loads the thumbnail string as a URI.
                imageView.setImageURI(speaker.getThumbnail());
                name.setText(speaker.getName());

                binding.speakerContainer.addView(favoriteView);

            }
        }
    }
}
