/*
 * Attaches the fragment_feed views to a feed view model, with the same ten-slot view map as
 * FragmentFeedBindingImpl. When the view model is non-null, a pull-to-refresh gesture on
 * swipeContainer calls its getSentFeeds. Construction resolves the views, stores them in the
 * parent's fields, tags the root with this binding and schedules a full bind. After that, setVm or
 * a whole-object change event ORs bit 0x1 into mDirtyFlags and asks for a rebind. executeBindings
 * consumes the bits and sets or clears the refresh listener, which is one lazily created
 * OnRefreshListenerImpl shared across binds.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralneno.eventee.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentFeedBindingSw600dpImpl extends FragmentFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array indexes filled by mapBindings. The root at index
        // 0 and swipeContainer at index 1 are located by tag, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.variant_loading, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.variant_content, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.empty_img, 8);
        sViewsWithIds.put(R.id.empty_tv, 9);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Lazily created and reused; setValue retargets it instead of allocating per bind.
     */
    private OnRefreshListenerImpl onRefreshListener;

    public FragmentFeedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 array entries cover indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves a single registration slot for the view model; the view arguments follow the
        // parent constructor's order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (MaterialProgressBar) bindings[4]
            , (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to find these views during mapping are no longer needed and are cleared.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Must come last in the constructor, after the parent fields hold the views that
        // executeBindings will touch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full bind. Overwriting also discards a pending 0x1, which 0x2
                // already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean executeBindings still has work. This is true right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is known; it routes to setVm. Other ids return false.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel Vm) {
        // Unregisters the old model from slot 0 and observes the new one, so its change events
        // arrive through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Marks bit 0x1. For example, 0x2 becomes 0x3, and one executeBindings pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered by setVm.
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-object change, id 0, dirties the binding. Other field ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a copy and zeroing inside the lock lets later setVm calls record new bits
            // without racing this pass.
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel vm = mVm;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener vmOnRefreshListener = null;

        // Runs when either bit 0x1 (model changed) or bit 0x2 (full bind) is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // Skipped when vm is null, so the listener handed to swipeContainer stays
                    // null.
                    vmOnRefreshListener = (((onRefreshListener == null) ? (onRefreshListener = new OnRefreshListenerImpl()) : onRefreshListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener detaches refresh handling from any earlier view model.
            this.swipeContainer.setOnRefreshListener(vmOnRefreshListener);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{
        private com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel value;
        public OnRefreshListenerImpl setValue(com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Invoked on the refresh gesture; forwards to getSentFeeds of the model given to
            // setValue.
            this.value.getSentFeeds();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
