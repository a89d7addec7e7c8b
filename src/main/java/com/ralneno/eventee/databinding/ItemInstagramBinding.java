/*
 * Binds the item_instagram row directly to this class, with no variant split. bind checks the
 * root's layout tag and constructs the binding, whose constructor maps the card root and five id'd
 * views into a six-slot array and copies them into final fields. The inflate overloads either go
 * through DataBindingUtil or inflate the layout themselves and call bind. The flag word is set
 * only by invalidateAll and cleared by executeBindings, which has no expressions to run.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_instagram, the row of an Instagram post: author picture, name, date, text and an optional photo.
 * The adapter sets every view itself; no variables.
 */
public class ItemInstagramBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts for mapBindings to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photo;
    @NonNull
    public final android.widget.TextView text;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.photo, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Unlike the variant bindings, this calls super first and maps afterwards, which works because
     * these final fields are assigned in this class's own constructor body.
     */
    public ItemInstagramBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Each view lands at the slot its id maps to, for example R.id.date to 3, read back below
        // as bindings[3]; the array length 6 must exceed the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[3];
        this.icon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the tag after mapping means this root no longer passes bind's tag check.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.photo = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.text = (android.widget.TextView) bindings[4];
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables; any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags, so hasPendingBindings turns false after a pass.
     */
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
    public static ItemInstagramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInstagramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemInstagramBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_instagram, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInstagramBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Skips DataBindingUtil: it inflates with no parent, so the root is left detached, then relies
     * on bind's tag check to confirm the inflated root is this layout.
     */
    @NonNull
    public static ItemInstagramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_instagram, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInstagramBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * equals is called on the literal, so a null tag also fails the check, and any mismatch throws
     * a RuntimeException naming the tag found.
     */
    @NonNull
    public static ItemInstagramBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_instagram_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInstagramBinding(bindingComponent, view);
    }
}
