/*
 * Shows a live Realm-backed list of tweets in a RecyclerView and adds one extra footer row after
 * the last tweet. The footer shows a progress bar while more pages may exist, and a "no more
 * items" text once setMoreFeeds(false) is called; that call rebinds only the footer. getItemCount,
 * getItemViewType, getItemId and onBindViewHolder all treat a position equal to the backing
 * collection's size as the footer, so they must change together. Clicks on tweet rows are reported
 * by adapter position through OnTweetListener, and the fragment maps that position back to an item
 * with getItem.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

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
import com.ralneno.eventee.data.model.TweetUser;
import com.ralneno.eventee.databinding.ItemTweetLastBinding;
import com.ralneno.eventee.databinding.ItemTwitterBinding;
import com.ralneno.eventee.util.DateUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Date;

import org.joda.time.DateTime;

public class TwitterUserAdapter extends RealmRecyclerViewAdapter<TweetUser, RecyclerView.ViewHolder> {
    /**
     * View type of the single trailing footer row; VIEW_ITEM marks every position that has a
     * backing tweet.
     */
    public static final int VIEW_LAST = 0;
    public static final int VIEW_ITEM = 1;

    public OnTweetListener tweetListener;
    public EndReachedListener endReachedListener;
    /**
     * Drives the footer: true shows the spinner and false shows the end-of-feed text, so a new
     * adapter starts with the spinner.
     */
    boolean moreFeeds = true;
    boolean loadMore = true;

    public TwitterUserAdapter(OrderedRealmCollection<TweetUser> data) {
        // The two flags turn on Realm auto-updates, so inserts, deletes and changes in the
        // collection notify the adapter without manual notify calls.
        super(data, true, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            ItemTwitterBinding binding = ItemTwitterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsViewHolder(binding.getRoot());
        } else if (viewType == VIEW_LAST) {
            ItemTweetLastBinding binding = ItemTweetLastBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InfiniteLoadingViewHolder(binding.getRoot());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super.getItemCount() is the backing collection's size, so only the footer position fails
        // this test: with 20 tweets, positions 0 to 19 are tweets and position 20 is the footer.
        if (super.getItemCount() > position) {
            TweetUser item = getItem(position);

            if (holder instanceof NewsViewHolder) {
                ItemTwitterBinding binding = ((NewsViewHolder) holder).binding;

                binding.getRoot().setOnClickListener(v -> {
                    // Holders are recycled, so the position passed to onBindViewHolder can be out
                    // of date by click time; NO_POSITION shows up while the row is being removed
                    // or before layout has run.
                    int clickedPosition = holder.getAdapterPosition();
                    if (tweetListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        // The position is read at click time, and the fragment turns it back
                        // into an item with getItem.
                        tweetListener.onTweetClicked(clickedPosition);
                    }
                });


                binding.icon.setImageURI(Uri.parse(item.getProfileImageUrl()));
                binding.name.setText(item.getUsername());
                // getCreatedAt is treated as epoch milliseconds, which is what the Date(long)
                // constructor takes.
                binding.date.setText(prettyDate(new Date(item.getCreatedAt())));
                binding.text.setText(item.getText());

                // Visibility is set in both branches because a recycled holder may still show the
                // photo of the tweet it showed before.
                if (!TextUtils.isEmpty(item.getPhotoUrl())) {
                    binding.photo.setVisibility(View.VISIBLE);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(item.getPhotoUrl())
                            .setAutoPlayAnimations(true)
                            .build();
                    binding.photo.setController(controller);
                } else {
                    binding.photo.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder instanceof InfiniteLoadingViewHolder) {
                InfiniteLoadingViewHolder loadingHolder = (InfiniteLoadingViewHolder) holder;
                // The two views always take opposite states, so the footer shows exactly one of
                // spinner or end text.
                loadingHolder.binding.noMoreItemsTv.setVisibility(moreFeeds ? View.GONE : View.VISIBLE);
                loadingHolder.binding.progressBar.setVisibility(moreFeeds ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // the trailing loading row has no backing item
        if (position == super.getItemCount()) {
            // Tweet rows use their Twitter id as item id; the footer gets this fixed value
            // instead.
            return Long.MAX_VALUE;
        } else {
            return getItem(position).getTwitterId();
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty collection still reports one item; the
        // fragment's empty count of 1 and its "greater than 1" check depend on this.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (super.getItemCount() == position) ? VIEW_LAST : VIEW_ITEM;
    }


    /**
     * Formats the date as a span relative to now with the smallest resolution (0 ms) and
     * abbreviated units, so a tweet from 90 minutes earlier comes out as an hour-based span rather
     * than a clock time.
     */
    public CharSequence prettyDate(Date date) {
        DateUtil.parseTimestamp(date.getTime());
        // getMillis is an absolute epoch value, so the UTC zone of this DateTime does not shift
        // the difference against the tweet time.
        DateTime currentDate = DateUtil.getCurrentTimeUTC();
        return DateUtils.getRelativeTimeSpanString(date.getTime(), currentDate.getMillis(), 0L,
                DateUtils.FORMAT_ABBREV_ALL);
    }

    public class InfiniteLoadingViewHolder extends RecyclerView.ViewHolder {
        ItemTweetLastBinding binding;

        public InfiniteLoadingViewHolder(View itemView) {
            super(itemView);
            // Binds to the root view that onCreateViewHolder already inflated, giving typed access
            // to the footer's spinner and text.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ItemTwitterBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // Binds to the already inflated tweet row so onBindViewHolder can reach icon, name,
            // date, text and photo.
            binding = DataBindingUtil.bind(itemView);
        }

    }


    public void setMoreFeeds(boolean hasMore) {
        this.moreFeeds = hasMore;
        // The last position is always the footer, so only that row is rebound to show the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public interface EndReachedListener {
        void onEndReached();
    }

    /**
     * Receives the adapter position, not the item.
     */
    public interface OnTweetListener {
        void onTweetClicked(int position);
    }

    public OnTweetListener getTweetListener() {
        return tweetListener;
    }

    public void setTweetListener(OnTweetListener tweetListener) {
        this.tweetListener = tweetListener;
    }

    public EndReachedListener getEndReachedListener() {
        return endReachedListener;
    }

    public void setEndReachedListener(EndReachedListener endReachedListener) {
        this.endReachedListener = endReachedListener;
    }
}
