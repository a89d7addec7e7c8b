/*
 * Binds the tablet-width (sw600dp) Instagram feed layout to an InstagramMvvm view model. The
 * constructor maps the layout's views into a bindings array and hands them to
 * FragmentInstagramBinding. setVm registers for the model's changes and marks it dirty, and
 * executeBindings later points the swipe container's refresh gesture at the model's onRefresh. The
 * only binding state is mDirtyFlags, read and written under this instance's lock: bit 0x1 means
 * the view model changed and bit 0x2 means a full rebind was asked for.
 */
package com.ralneno.eventee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;

public class FragmentInstagramBindingSw600dpImpl extends FragmentInstagramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // swipe container, are not listed here, so the listed slots run from 2 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.variant_loading, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.variant_content, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.empty_img, 8);
        sViewsWithIds.put(R.id.empty_tv, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    // variables
    private OnRefreshListenerImpl mVmRefreshListener;

    public FragmentInstagramBindingSw600dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array, one slot for each view from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInstagramBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed locals; it matches the single registration slot 0 that setVm
        // uses for vm.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
            , (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Once the root and swipe container are mapped, their tags are cleared; invalidateAll then
        // queues the first full bind.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of OR-ing it in, which also replaces the initial
                // all-ones value. Because executeBindings tests the mask 0x3, this one bit is
                // enough to rebuild the refresh listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for vm, the same id that setVm reports through
        // notifyPropertyChanged. Any other id is refused with false.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel Vm) {
        // Registering at local field 0 routes the model's own change notifications into
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 dirties vm and returns true to ask for a rebind; any other field id returns
     * false and is ignored.
     */
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVm that arrives during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel vm = mVm;
        OnRefreshListenerImpl vmRefreshListener = null;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the
        // listener is rebuilt. With flags of 0, the swipe container keeps the listener it already
        // has.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the local listener stays null, and the swipe container's refresh
                // listener is cleared. A single OnRefreshListenerImpl is reused and repointed at
                // each new vm.
                if (vm != null) {
                    // read vm::onRefresh
                    vmRefreshListener = ((mVmRefreshListener == null) ? (mVmRefreshListener = new OnRefreshListenerImpl()) : mVmRefreshListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.swipeContainer.setOnRefreshListener(vmRefreshListener);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{
        private com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel value;
        /**
         * Returns null for a null model so that no listener is attached. onRefresh has no null
         * check and relies on value having been set to a non-null model.
         */
        public OnRefreshListenerImpl setValue(com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.value.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
