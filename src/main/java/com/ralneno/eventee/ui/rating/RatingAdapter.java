package com.ralneno.eventee.ui.rating;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.databinding.ItemReviewDetailBinding;
import com.ralneno.eventee.util.Logcat;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Renders Review objects into review item bindings. It holds the list it is given rather than a
 * copy, and every change is written straight into that list, followed by the matching notify call.
 * Index 0 serves as the user's own review slot: addUserReview inserts there and updateUserReview
 * replaces it.
 */
public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ReviewViewHolder> {

    private List<Review> mReviewList;

    public RatingAdapter(List<Review> mReviewList) {
        this.mReviewList = mReviewList;
    }

    public void addUserReview(Review review) {
        // Inserting at 0 shifts every existing review down by one position.
        mReviewList.add(0, review);
        notifyItemInserted(0);
    }

    public void updateUserReview(Review review) {
        // Requires an item at index 0; on an empty list remove(0) throws
        // IndexOutOfBoundsException.
        mReviewList.remove(0);
        mReviewList.add(0, review);
        Logcat.d(mReviewList.get(0).getComment());
        notifyItemRangeChanged(0, 1);
    }

    public void setReviews(List<Review> reviews) {
        Logcat.d("updating xxx");
        // Swaps in the new list reference and redraws every row.
        this.mReviewList = reviews;
        notifyDataSetChanged();
    }

    @Override
    public RatingAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReviewDetailBinding binding = ItemReviewDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RatingAdapter.ReviewViewHolder holder, final int position) {
        Review r = mReviewList.get(position);
        // A null entry returns early, so the recycled holder keeps whatever it showed before.
        if (r == null) return;
        holder.binding.reviewImage.setImageURI(r.getUserphoto());
        holder.binding.reviewRatingbar.setRating(r.getStars());
        Logcat.d(r.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis());
        Logcat.d(DateTime.now().withZone(DateTimeZone.UTC).getMillis());
        // If the review was updated less than 60,000 ms (one minute) ago, the label reads "now";
        // otherwise it is an abbreviated relative span at minute granularity, so an update 5
        // minutes old reads as five minutes ago. A timestamp in the future gives a negative
        // difference and also shows "now".
        CharSequence time = (DateTime.now().withZone(DateTimeZone.UTC).getMillis() - r.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis()) >= 60 * 1000
                ? DateUtils.getRelativeTimeSpanString(r.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis(), DateTime.now().withZone(DateTimeZone.UTC).getMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)
                : "now";
        holder.binding.reviewTime.setText(time);
        holder.binding.reviewUsername.setText(r.getUsername());
        // A null or empty comment hides the comment view with GONE, so it takes no space in the
        // row.
        if (!TextUtils.isEmpty(r.getComment())) {
            Logcat.d(r.getComment());
            holder.binding.reviewComment.setText(r.getComment());
            holder.binding.reviewComment.setVisibility(View.VISIBLE);
        } else {
            Logcat.d(r.getComment());
            holder.binding.reviewComment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {

        ItemReviewDetailBinding binding;

        public ReviewViewHolder(View view) {
            super(view);
            // Attaches the binding to the view inflated in onCreateViewHolder, so onBindViewHolder
            // can reach its child views.
            binding = DataBindingUtil.bind(view);
        }
    }
}
