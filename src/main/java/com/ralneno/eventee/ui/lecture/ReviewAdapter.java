/*
 * Shows reviews in a RecyclerView, one data-bound row per review with avatar, stars, relative
 * time, username and an optional comment. The adapter keeps the list reference it is given.
 * setReviews swaps that list and redraws every row, while addUserReview and updateUserReview only
 * signal position 0, where the caller keeps the user's own review. The list must already contain
 * the change before either of those is called.
 */
package com.ralneno.eventee.ui.lecture;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.databinding.ItemReviewBinding;
import com.ralneno.eventee.util.Logcat;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    private List<Review> mReviewList;

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemReviewBinding binding = ItemReviewBinding.inflate(inflater, parent, false);
        return new ReviewAdapter.ReviewViewHolder(binding.getRoot());

    }

    public ReviewAdapter(List<Review> list) {
        mReviewList = list;
    }

    public void addUserReview() {
        notifyItemInserted(0);
    }

    public void updateUserReview() {
        notifyItemChanged(0);
    }

    public void setReviews(List<Review> mReviewList) {
        Logcat.d("updating xxx");
        this.mReviewList = mReviewList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, final int position) {


        Review review = mReviewList.get(position);


        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (review == null) {
            return;
        }

        holder.binding.reviewImage.setImageURI(review.getUserphoto());
        holder.binding.reviewRatingbar.setRating(review.getStars());

        Logcat.d(review.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis());

        Logcat.d(DateTime.now().withZone(DateTimeZone.UTC).getMillis());

        CharSequence timeAgo;

        // Reviews updated less than a minute ago show "now"; older ones get an abbreviated
        // relative span at minute resolution. Example: an update 90000 ms ago passes the 60000 ms
        // check and is shown as about a minute ago.
        if (DateTime.now().withZone(DateTimeZone.UTC).getMillis() - review.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis() >= 60000) {
            timeAgo = DateUtils.getRelativeTimeSpanString(
                    review.getUpdated_atDate().withZone(DateTimeZone.UTC).getMillis(),
                    DateTime.now().withZone(DateTimeZone.UTC).getMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE);
        } else {
            timeAgo = "now";
        }


        holder.binding.reviewTime.setText(timeAgo);
        holder.binding.reviewUsername.setText(review.getUsername());

        // Rows are recycled, so visibility is set on both branches; GONE also removes the space
        // the comment takes up.
        if (!TextUtils.isEmpty(review.getComment())) {
            Logcat.d(review.getComment());
            holder.binding.reviewComment.setText(review.getComment());
            holder.binding.reviewComment.setVisibility(View.VISIBLE);
        } else {
            Logcat.d(review.getComment());
            holder.binding.reviewComment.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {

        ItemReviewBinding binding;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            // Binds to the view that onCreateViewHolder already inflated, giving the holder typed
            // access to its children.
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
