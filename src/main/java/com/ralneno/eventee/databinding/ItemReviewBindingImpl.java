/*
 * Binds the default configuration of item_review: it maps six slots from the view tree, passes the
 * five shared views to ItemReviewBinding and keeps the root privately. With no variables or
 * expressions, executeBindings only clears the flags. mDirtyFlags is declared last, but its
 * all-ones initializer runs after the superclass constructor returns and before the rest of the
 * private constructor, so invalidateAll then narrows it to 0x1.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;

/**
 * Binding for the default item_review layout. No variables.
 */
public class ItemReviewBindingImpl extends ItemReviewBinding {

    /**
     * Null: this variant has no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings; the private constructor's casts read these indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its tag "layout/item_review_0".
        sViewsWithIds.put(R.id.review_image, 1);
        sViewsWithIds.put(R.id.review_username, 2);
        sViewsWithIds.put(R.id.review_time, 3);
        sViewsWithIds.put(R.id.review_ratingbar, 4);
        sViewsWithIds.put(R.id.review_comment, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReviewBindingImpl(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps the views in the this call, because the superclass constructor needs them as
        // arguments and no statement may run before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReviewBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slots arrive as 5,
        // 1, 4, 3, 2; swapping two would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after the variant has been chosen from it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // mDirtyFlags already holds its all-ones initializer here, and invalidateAll replaces it
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings resets the word.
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
        // No observables are registered, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock in one step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
