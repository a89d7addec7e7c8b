/*
 * Links the fragment_feed views to a feed view model, so that a pull-to-refresh on swipeContainer
 * calls the model's getSentFeeds. The constructor collects ten views into an array through
 * mapBindings, hands them to the parent, then calls invalidateAll to schedule the first bind.
 * setVm and whole-object change events from the model set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, and installs or
 * removes the refresh listener. One OnRefreshListenerImpl instance is reused and re-pointed at
 * whichever model is current.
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

public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slot 0 is the root. Slot 1,
        // swipeContainer, is absent because mapBindings finds it by its binding tag rather than by
        // id.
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
     * Created on the first bind that has a non-null view model, then kept for the life of the
     * binding.
     */
    private OnRefreshListenerImpl onRefreshListener;

    public FragmentFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slots 0 through 9, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, which setVm uses as slot 0.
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
        // The tags on the root and on swipeContainer served only to locate them during
        // mapBindings, so they are reset to null once the array is built.
        this.mboundView0.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones start value with 0x2, so the
        // first executeBindings sets the listener even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the 0x2 left by the constructor until the
            // first bind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id that setVm also passes to notifyPropertyChanged. Any other id returns false
        // to show it was not handled.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel Vm) {
        // Moves observation slot 0 to the new model and drops the listener on the previous one, so
        // the new model's change events reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. For example, flags 0x0 become 0x1, which passes
            // the 0x3 mask in executeBindings just as 0x2 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 signals that the whole object changed. Single-property changes return false
        // because nothing here reads them.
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
            // Reading and zeroing under the lock means a setVm that arrives during the bind keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm.ViewModel vm = mVm;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener vmOnRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // setValue returns the listener itself for a non-null model. With a null model
                    // this branch is skipped and the listener stays null.
                    vmOnRefreshListener = (((onRefreshListener == null) ? (onRefreshListener = new OnRefreshListenerImpl()) : onRefreshListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so after setVm(null) refreshes no longer
            // reach the old model.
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
            // SwipeRefreshLayout calls this on pull-to-refresh. It asks the bound model to reload
            // through getSentFeeds.
            this.value.getSentFeeds();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
