/*
 * Binds the sw600dp Twitter user fragment layout, which adds a container view, to a
 * TwitterUserMvvm.ViewModel, and the one thing it sets is the swipe container's refresh listener.
 * Construction maps ten view slots, gives them to FragmentTwitterUserBinding and requests a first
 * pass with invalidateAll. setVm and observed model changes mark mDirtyFlags under a lock on this.
 * executeBindings reads and clears the marks, then installs or removes the listener.
 */
package com.ralneno.eventee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;

public class FragmentTwitterUserBindingSw600dpImpl extends FragmentTwitterUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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

    public FragmentTwitterUserBindingSw600dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTwitterUserBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike FragmentTwitterUserBindingImpl, this passes a real container view from slot 2, so
        // container is non-null for this layout.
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
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll narrows it to
        // 0x2, which the 0x3 mask accepts on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 5 is handled; other ids return false and leave the binding unchanged.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel Vm) {
        // Observing the model as local field 0 routes its notifications through onFieldChange to
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The dirty bit is set before requestRebind, so the scheduled pass sees 0x1 and rewires
        // the listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel Vm, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a change that arrives mid-pass sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel vm = mVm;
        OnRefreshListenerImpl vmRefreshListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so a non-null vm gets
        // a listener even when setVm has not marked 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // The cached OnRefreshListenerImpl is created once and repointed at the current
                // model on each pass.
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
        private com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel value;
        public OnRefreshListenerImpl setValue(com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Delegates the refresh gesture to the model from the last setValue call.
            this.value.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
