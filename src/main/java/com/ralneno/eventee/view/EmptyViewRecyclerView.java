/*
 * RecyclerView that switches between itself and a separate empty view. Whenever the adapter is set
 * or reports a data change through the registered observer, checkIfEmpty shows the list only if it
 * holds more than emptyCount items, and shows the empty view otherwise. Nothing is toggled until
 * both an empty view and an adapter are set.
 */
package com.ralneno.eventee.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyViewRecyclerView extends RecyclerView {
    @Nullable
    View emptyView;

    /**
     * Item counts at or below this value count as empty. For example, with 1, an adapter holding a
     * single item still shows the empty view.
     */
    int emptyCount = 0;

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * One shared observer; every kind of change notification re-runs checkIfEmpty.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            checkIfEmpty();
        }
    };

    /**
     * The two conditions are complementary, so after each check exactly one of the list and the
     * empty view is visible.
     */
    public void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            setVisibility(getAdapter().getItemCount() > emptyCount ? VISIBLE : GONE);
            emptyView.setVisibility(getAdapter().getItemCount() <= emptyCount ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old adapter stops its later notifications from toggling
        // visibility for a list that no longer shows it, and stops the observer from being
        // registered twice.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Does not re-check, so the new threshold takes effect at the next data change or the next
     * setAdapter or setEmptyView call.
     */
    public void setEmptyCount(int emptyCount) {
        this.emptyCount = emptyCount;
    }
}
