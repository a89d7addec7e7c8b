package com.ralneno.eventee.ui.main.viewpager.news.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.databinding.ItemFeedLastBinding;
import com.ralneno.eventee.databinding.ItemFeedRegularBinding;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The feed list over the live stored feeds, with one trailing row (loading or no more posts). A tap
 * on a post opens it (its whole text); the thumbs rank it.
 */
public class FeedAdapter extends RealmRecyclerViewAdapter<Feed, RecyclerView.ViewHolder> {
    public static final int VIEW_LAST = 0;
    public static final int VIEW_ITEM = 1;
    private static final int COLLAPSED_LINES = 4;

    public interface FeedListener {
        void onFeedOpened(Feed feed);

        /**
         * rank: 1 up, -1 down.
         */
        void onFeedRanked(Feed feed, int rank);
    }

    private final FeedListener feedListener;
    private final Set<Long> opened = new HashSet<>();
    boolean moreFeeds = true;

    public FeedAdapter(OrderedRealmCollection<Feed> data, FeedListener feedListener) {
        super(data, true, true);
        this.feedListener = feedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new FeedViewHolder(ItemFeedRegularBinding.inflate(inflater, parent, false));
        }
        return new LastViewHolder(ItemFeedLastBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LastViewHolder) {
            ItemFeedLastBinding binding = ((LastViewHolder) holder).binding;
            binding.noMoreItemsTv.setVisibility(moreFeeds ? View.GONE : View.VISIBLE);
            binding.progressBar.setVisibility(moreFeeds ? View.VISIBLE : View.GONE);
            return;
        }
        Feed feed = getItem(position);
        ItemFeedRegularBinding binding = ((FeedViewHolder) holder).binding;
        long id = feed.getId();
        binding.title.setText(feed.getTitle());
        binding.timestamp.setText(feed.getCreated_at() == null ? ""
                : DateUtils.getRelativeTimeSpanString(feed.getCreated_at(), System.currentTimeMillis(), 0L,
                DateUtils.FORMAT_ABBREV_ALL));
        binding.description.setHtml(feed.getText() == null ? "" : feed.getText());
        binding.description.setMaxLines(opened.contains(id) ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (!TextUtils.isEmpty(feed.getPhoto())) {
            binding.photo.setVisibility(View.VISIBLE);
            binding.photo.setImageURI(feed.getPhoto());
        } else {
            binding.photo.setVisibility(View.GONE);
        }
        binding.textRateUp.setText(String.valueOf(feed.getPositive()));
        binding.textRateDown.setText(String.valueOf(feed.getNegative()));
        binding.buttonRateUp.setAlpha(feed.getRank() == 1 ? 1f : 0.4f);
        binding.buttonRateDown.setAlpha(feed.getRank() == -1 ? 1f : 0.4f);

        binding.feedWrapper.setOnClickListener(v -> {
            opened.add(id);
            binding.description.setMaxLines(Integer.MAX_VALUE);
            feedListener.onFeedOpened(feed);
        });
        View.OnClickListener up = v -> feedListener.onFeedRanked(feed, 1);
        View.OnClickListener down = v -> feedListener.onFeedRanked(feed, -1);
        binding.buttonRateUp.setOnClickListener(up);
        binding.positiveButton.setOnClickListener(up);
        binding.buttonRateDown.setOnClickListener(down);
        binding.negativeButton.setOnClickListener(down);
    }

    @Override
    public int getItemCount() {
        // The feeds and the trailing row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == super.getItemCount() ? VIEW_LAST : VIEW_ITEM;
    }

    public void setMoreFeeds(boolean hasMore) {
        this.moreFeeds = hasMore;
        notifyItemChanged(getItemCount() - 1);
    }

    static class FeedViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedRegularBinding binding;

        FeedViewHolder(ItemFeedRegularBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LastViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedLastBinding binding;

        LastViewHolder(ItemFeedLastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
