/*
 * Shows a live Realm collection of posts in a RecyclerView, followed by one extra footer row that
 * shows either a progress bar or a "no more posts" label. getItemCount adds one to the data count.
 * getItemViewType, getItemId and onBindViewHolder each compare the position with the data count to
 * tell the footer apart from a post row. The moreFeeds flag, set through setMoreFeeds, decides
 * what the footer shows. Clicks on a post row are passed to the tweet listener by adapter
 * position.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.PostInstagram;
import com.ralneno.eventee.databinding.ItemInstagramBinding;
import com.ralneno.eventee.databinding.ItemTweetLastBinding;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserAdapter;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.ResourceUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Date;

import org.joda.time.DateTime;

public class InstagramAdapter extends RealmRecyclerViewAdapter<PostInstagram, RecyclerView.ViewHolder> {

    /**
     * View types: VIEW_LAST marks the footer row and VIEW_ITEM a post, and getItemViewType and
     * onCreateViewHolder must agree on these values.
     */
    public static final int VIEW_LAST = 0;
    public static final int VIEW_ITEM = 1;

    /**
     * True while more pages may exist; the footer then shows the progress bar, and when false it
     * shows the no-more label instead.
     */
    boolean moreFeeds = true;
    boolean loadMore = true;

    public TwitterUserAdapter.OnTweetListener tweetListener;

    public EndReachedListener endReachedListener;

    public InstagramAdapter(OrderedRealmCollection<PostInstagram> data) {
        // Passing true lets the base adapter refresh rows by itself when the Realm collection
        // changes, so stored or deleted posts appear without manual notify calls.
        super(data, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The type passed in comes from getItemViewType: post rows inflate the post layout and the
        // footer inflates the last-item layout.
        if (i == VIEW_ITEM) {

            ItemInstagramBinding binding = ItemInstagramBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new NewsViewHolder(binding.getRoot());

        } else if (i == VIEW_LAST) {

            ItemTweetLastBinding binding = ItemTweetLastBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new InfiniteLoadingViewHolder(binding.getRoot());

        }

        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Positions below the data count are posts and the position equal to it is the footer; for
        // example, with 3 posts, positions 0 to 2 bind posts and position 3 binds the footer.
        if (super.getItemCount() > position) {

            PostInstagram tweet = getItem(position);

            if (holder instanceof NewsViewHolder) {

                final ItemInstagramBinding binding = ((NewsViewHolder) holder).binding;

                binding.getRoot().setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time because
                    // rows can shift after binding; NO_POSITION means the holder no longer stands
                    // for a row.
                    int clickedPosition = holder.getAdapterPosition();
                    if (tweetListener != null && clickedPosition != RecyclerView.NO_POSITION) tweetListener.onTweetClicked(clickedPosition);
                });

                binding.icon.setImageURI(Uri.parse(tweet.getProfileImageUrl()));

                binding.name.setText(tweet.getUsername());
                // createdAt is used as epoch milliseconds and shown as a relative time through
                // prettyDate.
                binding.date.setText(prettyDate(new Date(tweet.getCreatedAt())));
                binding.text.setText(tweet.getText());

                // Holders are recycled, so the photo view is hidden explicitly when the URL is
                // null or empty; otherwise an image from an earlier post could stay visible.
                if (!TextUtils.isEmpty(tweet.getPhotoUrl())) {

                    binding.photo.setVisibility(View.VISIBLE);

                    // A controller is built instead of a plain URI so that animated images start
                    // playing by themselves.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(tweet.getPhotoUrl())
                            .setAutoPlayAnimations(true)
                            .build();

                    binding.photo.setController(controller);

                } else {
                    binding.photo.setVisibility(View.GONE);
                }

            }

        } else if (holder instanceof InfiniteLoadingViewHolder) {

            final InfiniteLoadingViewHolder infHolder = (InfiniteLoadingViewHolder) holder;

            // The footer shows exactly one of the two widgets: the progress bar while more posts
            // may come, the label once the end is reached.
            infHolder.binding.noMoreItemsTv.setVisibility(moreFeeds ? View.GONE : View.VISIBLE);
            infHolder.binding.noMoreItemsTv.setText(ResourceUtil.getString(R.string.news_label_no_more_posts));
            infHolder.binding.progressBar.setVisibility(moreFeeds ? View.VISIBLE : View.GONE);

        }

    }

    @Override
    public long getItemId(int position) {

        // the trailing loading item sits right after the last data item
        if (position == super.getItemCount()) {
            // Post ids below are String hash codes and so stay in int range, which means
            // Long.MAX_VALUE can never collide with a post's id.
            return Long.MAX_VALUE;
        }

        // Two different post ids with equal hash codes would give the same stable id.
        return getItem(position).getInstagramId().hashCode();

    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so even an empty collection gives a count of 1.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (super.getItemCount() == position) ? VIEW_LAST : VIEW_ITEM;
    }

    public CharSequence prettyDate(Date date) {

        DateUtil.parseTimestamp(date.getTime());

        DateTime now = DateUtil.getCurrentTimeUTC();

        // A minimum resolution of 0 lets the span go down to seconds, and FORMAT_ABBREV_ALL
        // abbreviates the units in the returned text.
        CharSequence calculated = DateUtils.getRelativeTimeSpanString(date.getTime(), now.getMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL);

        return calculated;

    }

    /**
     * Only a change to false rebinds the footer, found at the last position getItemCount() - 1;
     * setting true does not refresh it here.
     */
    public void setMoreFeeds(boolean moreFeeds) {
        this.moreFeeds = moreFeeds;
        if (!moreFeeds) notifyItemChanged(getItemCount() - 1);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * View Holders
     */

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        ItemInstagramBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

    }

    public class InfiniteLoadingViewHolder extends RecyclerView.ViewHolder {

        ItemTweetLastBinding binding;

        public InfiniteLoadingViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

    }

    public interface OnTweetListener {

        void onTweetClicked(int position);

    }

    public TwitterUserAdapter.OnTweetListener getTweetListener() {
        return tweetListener;
    }

    public void setTweetListener(TwitterUserAdapter.OnTweetListener tweetListener) {
        this.tweetListener = tweetListener;
    }

    /**
     * The fragment passes the view model as this listener, since the view model implements it.
     */
    public interface EndReachedListener {

        void onEndReached();

    }

    public EndReachedListener getEndReachedListener() {
        return endReachedListener;
    }

    public void setEndReachedListener(EndReachedListener endReachedListener) {
        this.endReachedListener = endReachedListener;
    }
}
