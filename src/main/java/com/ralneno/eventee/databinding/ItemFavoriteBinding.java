/*
 * Holds the views of an item layout: a time column with a timeline line, and a card with a title,
 * a speaker container between two separators, and hall and duration details. Instances come from
 * inflate or bind, which verify the root's tag before constructing. The constructor resolves all
 * thirteen id-bearing views in one pass through the shared id-to-slot table. The only mutable
 * state is a dirty flag, set by invalidateAll and cleared by executeBindings under the instance
 * lock, since the binding exposes no variables.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

public class ItemFavoriteBinding extends android.databinding.ViewDataBinding {
    /**
     * Null, so no included layouts are resolved during mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: the ids get slots 1 to 13 and slot 0 stays for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.widget.LinearLayout hallInfo;
    @NonNull
    public final android.widget.TextView hallName;
    @NonNull
    public final android.widget.LinearLayout itemClickReceiver;
    @NonNull
    public final android.widget.LinearLayout itemLinear;
    @NonNull
    public final android.support.v7.widget.CardView itemWrapper;
    /**
     * The root is kept private because it has no entry in the table; the constructor only clears
     * its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout speakerContainer;
    @NonNull
    public final android.view.View speakerSeparatorBottom;
    @NonNull
    public final android.view.View speakerSeparatorTop;
    @NonNull
    public final android.widget.TextView timeTop;
    @NonNull
    public final android.widget.RelativeLayout timeWrapper;
    @NonNull
    public final android.view.View timelineTop;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_wrapper, 1);
        sViewsWithIds.put(R.id.timeline_top, 2);
        sViewsWithIds.put(R.id.time_top, 3);
        sViewsWithIds.put(R.id.item_linear, 4);
        sViewsWithIds.put(R.id.item_wrapper, 5);
        sViewsWithIds.put(R.id.item_click_receiver, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.speaker_separator_top, 8);
        sViewsWithIds.put(R.id.speaker_container, 9);
        sViewsWithIds.put(R.id.speaker_separator_bottom, 10);
        sViewsWithIds.put(R.id.hall_info, 11);
        sViewsWithIds.put(R.id.duration, 12);
        sViewsWithIds.put(R.id.hall_name, 13);
    }

    /**
     * -1L sets every bit, so a freshly created binding reports pending bindings even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ItemFavoriteBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 13 table entries plus the root slot give 14; for example R.id.hall_name is put with 13,
        // so bindings[13] becomes hallName.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.duration = (android.widget.TextView) bindings[12];
        this.hallInfo = (android.widget.LinearLayout) bindings[11];
        this.hallName = (android.widget.TextView) bindings[13];
        this.itemClickReceiver = (android.widget.LinearLayout) bindings[6];
        this.itemLinear = (android.widget.LinearLayout) bindings[4];
        this.itemWrapper = (android.support.v7.widget.CardView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Dropping the root's layout tag after mapping means a second bind on this view would
        // throw.
        this.mboundView0.setTag(null);
        this.speakerContainer = (android.widget.LinearLayout) bindings[9];
        this.speakerSeparatorBottom = (android.view.View) bindings[10];
        this.speakerSeparatorTop = (android.view.View) bindings[8];
        this.timeTop = (android.widget.TextView) bindings[3];
        this.timeWrapper = (android.widget.RelativeLayout) bindings[1];
        this.timelineTop = (android.view.View) bindings[2];
        this.title = (android.widget.TextView) bindings[7];
        // Attaches this binding to the root only after every field above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as executeBindings and hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock, so it sees the latest value written by invalidateAll or
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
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
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemFavoriteBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_favorite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_favorite, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFavoriteBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws before construction when the tag differs, so the constructor never runs on a view
     * from another layout.
     */
    @NonNull
    public static ItemFavoriteBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoriteBinding(bindingComponent, view);
    }
}
