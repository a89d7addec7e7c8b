/*
 * Binds the favorites fragment layout variant whose root is a LinearLayout, used where the library
 * selects the sw600dp resource. It follows the same steps and slot numbers as
 * FragmentFavoritesBindingImpl, so the shared base fields point to the same logical views in
 * either layout. The constructor maps six views, stores the root privately and marks all dirty.
 * setVm only keeps the view model, and executeBindings only clears the dirty bits.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesMvvm;

public class FragmentFavoritesBindingSw600dpImpl extends FragmentFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeLine, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.empty_img, 4);
        sViewsWithIds.put(R.id.empty_tv, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Maps the views first, then hands the array to the private constructor so super can take the
     * views as arguments.
     */
    public FragmentFavoritesBindingSw600dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's order: emptyImg 4, emptyLayout 3 (cast to
        // RelativeLayout here as well), emptyTv 5, recyclerView 2, timeLine 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag reset after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 5 reaches setVm; any other id returns false without changing state.
        if (5 == variableId) {
            setVm((FavoritesMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FavoritesMvvm.ViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the single local field passed to the base constructor.
            case 0 :
                return onChangeVm((FavoritesMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FavoritesMvvm.ViewModel Vm, int fieldId) {
        // field id 0 means that all properties changed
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
