/*
 * Wraps the inflated program layout, which is a grid of three scrollers: a left bar, a top bar and
 * a main program area. The binding has no bound variables. It exposes the root FrameLayout and six
 * inner views as fields. Every static inflate and bind path ends in the constructor, which uses
 * sViewsWithIds to put each view at a fixed slot of the mapBindings array and casts each slot to
 * its field. mDirtyFlags is the only mutable state, shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralneno.eventee.R;
import com.ralneno.eventee.view.program.ObservableHorizontalScrollView;
import com.ralneno.eventee.view.program.VerticalScrollView;

import cz.ralneno.utils.BidirScrollView;

public class ViewProgramBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each view ID is mapped to its slot, from 1 to 6. Slot 0 holds the root FrameLayout, which
     * gives the array size of 7 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_scroller, 1);
        sViewsWithIds.put(R.id.program_left_bar, 2);
        sViewsWithIds.put(R.id.top_scroller, 3);
        sViewsWithIds.put(R.id.program_top_bar, 4);
        sViewsWithIds.put(R.id.program_scroller, 5);
        sViewsWithIds.put(R.id.program, 6);
    }
    /**
     * Begins with all bits set (-1), so the binding reports pending work until the first
     * executeBindings. Afterwards it only takes the values 1 and 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final VerticalScrollView leftScroller;
    @NonNull
    public final FrameLayout program;
    @NonNull
    public final FrameLayout programLeftBar;
    @NonNull
    public final FrameLayout programRoot;
    @NonNull
    public final BidirScrollView programScroller;
    @NonNull
    public final FrameLayout programTopBar;
    @NonNull
    public final ObservableHorizontalScrollView topScroller;

    public ViewProgramBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 must cover slots 0 to 6. Adding a view with slot 7 without raising this count
        // would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftScroller = (VerticalScrollView) bindings[1];
        this.program = (FrameLayout) bindings[6];
        this.programLeftBar = (FrameLayout) bindings[2];
        // The root is at slot 0. Unlike the card layout's root it is public, so callers can add it
        // to a parent directly.
        this.programRoot = (FrameLayout) bindings[0];
        // Clears the layout tag from the root, so a later bind on this same view fails the tag
        // check.
        this.programRoot.setTag(null);
        this.programScroller = (BidirScrollView) bindings[5];
        this.programTopBar = (FrameLayout) bindings[4];
        this.topScroller = (ObservableHorizontalScrollView) bindings[3];
        // Records this binding on the root under the library's tag key, so
        // DataBindingUtil.getBinding can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_program into root, optionally attaching it, and returns
        // the binding. The cast assumes the layout resolves to this class.
        return (ViewProgramBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_program, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewProgramBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then routes through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.view_program, null, false), bindingComponent);
    }

    @NonNull
    public static ViewProgramBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProgramBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProgramBinding(bindingComponent, view);
    }
}
