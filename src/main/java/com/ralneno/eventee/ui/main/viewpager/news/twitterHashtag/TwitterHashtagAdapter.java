/*
 * Shows stored hashtag tweets in a RecyclerView, backed by a live Realm collection, followed by
 * one extra footer row. The footer sits at the index equal to the collection size. getItemCount,
 * getItemViewType, getItemId and onBindViewHolder all compare against super.getItemCount() to tell
 * the footer apart from tweet rows. Tweet rows show the avatar, name, a relative date, the text
 * and an optional photo loaded through Fresco, and they report clicks by adapter position to
 * tweetListener. setMoreFeeds switches the footer between a progress bar and a no-more-items text.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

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
import com.ralneno.eventee.data.model.TweetHashtag;
import com.ralneno.eventee.databinding.ItemTweetLastBinding;
import com.ralneno.eventee.databinding.ItemTwitterBinding;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserAdapter;
import com.ralneno.eventee.util.DateUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Date;

import org.joda.time.DateTime;

public class TwitterHashtagAdapter extends RealmRecyclerViewAdapter<TweetHashtag, RecyclerView.ViewHolder> {
    public final static int VIEW_LAST = 0;
    public final static int VIEW_ITEM = 1;
    public EndReachedListener endReachedListener;
    /**
     * Starts true, so a fresh list shows the spinner footer until setMoreFeeds(false) is called.
     */
    boolean moreFeeds = true;
    boolean loadMore = true;
    public TwitterUserAdapter.OnTweetListener tweetListener;


    public TwitterHashtagAdapter(OrderedRealmCollection<TweetHashtag> data) {
        // Passing true lets the Realm adapter refresh rows itself when the stored tweets change,
        // which is how pages saved by the view model appear in the list.
        super(data, true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // VIEW_ITEM and VIEW_LAST are the only values getItemViewType returns.
        if (viewType == VIEW_ITEM) {
            ItemTwitterBinding binding = ItemTwitterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsViewHolder(binding.getRoot());
        } else if (viewType ==VIEW_LAST) {
            ItemTweetLastBinding binding = ItemTweetLastBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InfiniteLoadingViewHolder(binding.getRoot());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Positions below the data size are tweets; the position equal to the size is the footer,
        // which the else-branch binds.
        if (super.getItemCount() > position) {

            TweetHashtag news = getItem(position);

            if (viewHolder instanceof NewsViewHolder) {
                NewsViewHolder holder = (NewsViewHolder) viewHolder;
                ItemTwitterBinding view = holder.binding;
                // The position is read at click time rather than captured at bind time, because
                // rows can shift after binding; NO_POSITION means the row is being removed.
                view.getRoot().setOnClickListener(view1 -> {
                    int clickedPosition = holder.getAdapterPosition();
                    if (tweetListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        tweetListener.onTweetClicked(clickedPosition);
                    }
                });
                view.icon.setImageURI(Uri.parse(news.getProfileImageUrl()));

                view.name.setText(news.getUsername());

                // getCreatedAt is passed to Date(long), so it is taken as epoch milliseconds.
                view.date.setText(prettyDate(new Date(news.getCreatedAt())));
                view.text.setText(news.getText());
                // Visibility is set in both branches because a recycled holder keeps the previous
                // tweet's state.
                if (!TextUtils.isEmpty(news.getPhotoUrl())) {
                    view.photo.setVisibility(View.VISIBLE);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(news.getPhotoUrl())
                            .setAutoPlayAnimations(true)
                            .build();
                    view.photo.setController(controller);
                } else {
                    view.photo.setVisibility(View.GONE);
                }

            }

        } else if (viewHolder instanceof InfiniteLoadingViewHolder) {
            InfiniteLoadingViewHolder holder = (InfiniteLoadingViewHolder) viewHolder;
            // moreFeeds shows exactly one of the two footer views, never both.
            holder.binding.noMoreItemsTv.setVisibility(moreFeeds ? View.GONE : View.VISIBLE);
            holder.binding.progressBar.setVisibility(moreFeeds ? View.VISIBLE : View.GONE);


        }

    }

    @Override
    public long getItemId(int index) {
        // The footer has no tweet, so it gets the fixed id Long.MAX_VALUE; tweet rows use their
        // Twitter id.
        if (index == super.getItemCount())
            return Long.MAX_VALUE;
        else
            return getItem(index).getTwitterId();
    }

    // one extra row for the loading / "no more items" footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public int getItemViewType(int position) {
        return (super.getItemCount() == position) ? VIEW_LAST : VIEW_ITEM;
    }

    /**
     * Formats the gap between the tweet time and the current UTC millis as an abbreviated relative
     * span; a minResolution of 0 lets spans under a minute be reported in seconds.
     */
    public CharSequence prettyDate(Date date) {
        DateUtil.parseTimestamp(date.getTime());
        DateTime nowmillis = DateUtil.getCurrentTimeUTC();

        return DateUtils.getRelativeTimeSpanString(date.getTime(), nowmillis.getMillis(), 0L, DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    /**
     * Rebinds the footer, the last position, so that it switches between the progress bar and
     * the no-more-items text.
     */
    public void setMoreFeeds(boolean b) {
        this.moreFeeds = b;
        // getItemCount() - 1 equals the data size, which is the footer index; for example, 20
        // tweets give 21 rows, and the footer is at index 20.
        notifyItemChanged(getItemCount() - 1);


    }

    public void setLoadMore(boolean b) {
        this.loadMore = b;

    }

    public TwitterUserAdapter.OnTweetListener getTweetListener() {
        return tweetListener;
    }

    public void setTweetListener(TwitterUserAdapter.OnTweetListener tweetListener) {
        this.tweetListener = tweetListener;
    }

    public EndReachedListener getEndReachedListener() {
        return endReachedListener;
    }

    public void setEndReachedListener(EndReachedListener endReachedListener) {
        this.endReachedListener = endReachedListener;
    }

    public interface EndReachedListener {
        void onEndReached();
    }

    /**
     * Holds a tweet row's binding, which onBindViewHolder fills.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {


        ItemTwitterBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the footer binding, whose progress bar and no-more text onBindViewHolder toggles.
     */
    public class InfiniteLoadingViewHolder extends RecyclerView.ViewHolder {

        ItemTweetLastBinding binding;

        public InfiniteLoadingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnTweetListener {
        void onTweetClicked(int index);
    }
}
