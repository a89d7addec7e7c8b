/*
 * Binds the item_menu_item layout, a LinearLayout root holding about_image and about_text,
 * straight to this class. Construction maps three slots, copies the two views into public fields,
 * clears the layout tag, registers the binding on the root and calls invalidateAll.
 * executeBindings afterwards only clears the flag, as the layout has no variables or expressions.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_menu_item: an icon and a label. No variables.
 */
public class ItemMenuItemBinding extends android.databinding.ViewDataBinding {
    /**
     * Null since the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView aboutImage;
    @NonNull
    public final android.widget.TextView aboutText;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 2.
        sViewsWithIds.put(R.id.about_image, 1);
        sViewsWithIds.put(R.id.about_text, 2);
    }

    /**
     * The initial all-ones value is overwritten to 0x1 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public ItemMenuItemBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Array length 3 covers the root at 0, about_image at 1 and about_text at 2, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.aboutImage = (android.widget.ImageView) bindings[1];
        this.aboutText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has done its job once slot 0 is filled; clearing it means a second bind on this
        // root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first pass clears the flag.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which inflates into root and attaches the view when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMenuItemBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_menu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then validates the tag in bind before
     * constructing.
     */
    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_menu_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMenuItemBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMenuItemBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag layout/item_menu_item_0 passes; null or any other tag throws a
        // RuntimeException.
        if (!"layout/item_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuItemBinding(bindingComponent, view);
    }
}
