/*
 * Binds the views of its layout to the view model declared by FragmentInstagramBinding, so that a
 * pull-to-refresh on swipeContainer calls that model's onRefresh. Construction maps nine views
 * into an array, passes them to the parent with container set to null, and calls invalidateAll so
 * the first bind runs. setVm and whole-object change events from the model set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears the bits under the lock and installs
 * or removes a single reused OnRefreshListenerImpl.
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

public class FragmentInstagramBindingImpl extends FragmentInstagramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes here run from 2 to 8. Index 0 is the root and index 1 is swipeContainer, found
        // by tag, and the map has no entry for container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.variant_loading, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.variant_content, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.empty_img, 7);
        sViewsWithIds.put(R.id.empty_tv, 8);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Allocated on the first bind with a non-null model and reused afterwards.
     */
    private OnRefreshListenerImpl onRefreshListener;

    public FragmentInstagramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInstagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for setVm. The container argument is always null
        // because the map has no slot for it.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (MaterialProgressBar) bindings[3]
            , (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to locate the root and swipeContainer during mapping are reset to null after
        // the array is built.
        this.swipeContainer.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called last so the parent fields exist. It replaces the all-ones initial flags with 0x2,
        // so the first bind sets the listener even without setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. A pending 0x1 is covered because 0x2 passes the
                // same 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the 0x2 set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one setVm passes to notifyPropertyChanged. Any other id yields false.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel Vm) {
        // Re-registers slot 0 on the new model and stops observing the previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 means the model changed. For example, 0x0 becomes 0x1, and the next
            // executeBindings reinstalls the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model registered by setVm. No other slot exists, so other ids
                // return false.
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel Vm, int fieldId) {
        // Only the whole-object signal, field id 0, dirties the binding. Property-level changes
        // return false because no expression reads them.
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
            // Copying and zeroing in one locked step keeps a concurrent setVm's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel vm = mVm;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener vmOnRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // Runs only for a non-null model. setValue then returns this listener, already
                    // pointed at vm.
                    vmOnRefreshListener = (((onRefreshListener == null) ? (onRefreshListener = new OnRefreshListenerImpl()) : onRefreshListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With vm null the listener is null, so any earlier refresh handler is removed.
            this.swipeContainer.setOnRefreshListener(vmOnRefreshListener);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{
        /**
         * The model for the current bind. It is retargeted by setValue rather than by creating a
         * new listener.
         */
        private com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel value;
        public OnRefreshListenerImpl setValue(com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // SwipeRefreshLayout invokes this on the refresh gesture. It forwards to the bound
            // model's onRefresh.
            this.value.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
