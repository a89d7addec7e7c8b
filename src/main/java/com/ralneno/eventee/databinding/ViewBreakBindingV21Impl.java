/*
 * Binds the v21 variant of view_break and is built the same way as the default variant. The
 * constructor maps the root and the title into two slots, gives the title to ViewBreakBinding,
 * clears the root's tag and requests a first rebind. The dirty flag is the whole state:
 * invalidateAll sets bit 0, hasPendingBindings tests it, and executeBindings resets it under the
 * lock while setting nothing on the views.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;

/**
 * Binding for the v21 view_break layout (raised with an elevation). No variables.
 */
public class ViewBreakBindingV21Impl extends ViewBreakBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids; values are indexes into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its tag "layout-v21/view_break_0".
        sViewsWithIds.put(R.id.break_title, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewBreakBindingV21Impl(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has two slots: the root and break_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBreakBindingV21Impl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout tag once mapping no longer needs it; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since nothing is observed; it overwrites the initial
                // all-ones value.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables; any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so an invalidation from another thread
            // cannot slip between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
