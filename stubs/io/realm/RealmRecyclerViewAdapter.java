// Stands in for Realm's android-adapters (io.realm.RealmRecyclerViewAdapter, Realm 4.x era) as the
// app calls it: a RecyclerView adapter over a live Realm collection that redraws when it changes.
package io.realm;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * With autoUpdate, while attached to a RecyclerView it listens to its RealmResults and calls
 * notifyDataSetChanged() after each change; without updateOnModification only a change of which
 * objects it holds, not an edit of one, redraws. While it listens it shows the rows as of the last
 * change it was told of, as Realm's looper thread sees another thread's commit only with its
 * notification, so a layout pass in between never meets a count the RecyclerView wasn't told of.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final OrderedRealmCollection<T> adapterData;
    private final boolean autoUpdate;
    private final boolean updateOnModification;
    private List<T> shown;
    private final RealmChangeListener<RealmResults<T>> listener = this::changed;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
        this.updateOnModification = updateOnModification;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && isDataValid() && adapterData instanceof RealmResults) {
            shown = new ArrayList<>(adapterData);
            ((RealmResults<T>) adapterData).addChangeListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isDataValid() && adapterData instanceof RealmResults) {
            ((RealmResults<T>) adapterData).removeChangeListener(listener);
        }
        shown = null;
    }

    private void changed(RealmResults<T> results) {
        List<T> now = new ArrayList<>(results);
        boolean sameObjects = shown != null && now.size() == shown.size();
        for (int i = 0; sameObjects && i < now.size(); i++) {
            sameObjects = now.get(i) == shown.get(i);
        }
        shown = now;
        if (updateOnModification || !sameObjects) {
            notifyDataSetChanged();
        }
    }

    /**
     * The collection's size, or 0 when there is none or it is no longer valid.
     */
    @Override
    public int getItemCount() {
        return !isDataValid() ? 0 : shown != null ? shown.size() : adapterData.size();
    }

    public T getItem(int index) {
        return !isDataValid() ? null : shown != null ? shown.get(index) : adapterData.get(index);
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
