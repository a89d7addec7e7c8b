/*
 * Binds the default fragment_twitter_hashtag layout to a TwitterHashtagMvvm view model. The
 * constructor maps nine views and passes them up. setVm registers for the model's changes and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings wires the swipe container's
 * refresh gesture to the model's onRefresh whenever either bit is set. Besides the reused refresh
 * listener, the only binding state is mDirtyFlags, read and written under this instance's lock.
 */
package com.ralneno.eventee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;

/**
 * Binding for the default fragment_twitter_hashtag layout, which has no container view.
 */
public class FragmentTwitterHashtagBindingImpl extends FragmentTwitterHashtagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by view id, while slot 0 is the root and slot 1 the swipe
        // container. This layout has no container entry, so each view sits one slot lower than in
        // the sw600dp Instagram binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.variant_loading, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.variant_content, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.empty_img, 7);
        sViewsWithIds.put(R.id.empty_tv, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    // variables
    private OnRefreshListenerImpl mVmRefreshListener;

    public FragmentTwitterHashtagBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTwitterHashtagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null fills the container parameter, the one view this layout lacks. 1 is the single
        // observed slot, used by vm.
        super(bindingComponent, root, 1
            , null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Queuing a bind here means the refresh listener is assigned even if setVm never runs;
        // with no vm, it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones flags with 0x2 rather than adding to them.
                // That is enough for the next executeBindings, whose mask is 0x3.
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
        // vm is the only variable accepted, under id 5, the same id setVm passes to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel Vm) {
        // Slot 0 is where the model is observed. A later call with another model registers that
        // model in the same slot, and a null model leaves nothing observed.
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
                // Local field 0 is the only registered slot, so every other id returns false.
                return onChangeVm((com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel Vm, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks vm dirty and requests a rebind; other field
            // ids are ignored.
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
            // Taking and clearing the flags in one locked step means a change that lands during
            // binding sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel vm = mVm;
        OnRefreshListenerImpl vmRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero. A non-null vm
                // gets the shared listener pointed at it; a null vm leaves the local listener
                // null, so the swipe container's listener is removed.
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
        private com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel value;
        public OnRefreshListenerImpl setValue(com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnRefreshListener
            // to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // There is no null check here. The listener is attached only after executeBindings has
            // called setValue with a non-null vm.
            this.value.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
