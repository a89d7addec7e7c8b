/*
 * Holds the views of an item layout inside a card: a title, timestamp, HTML description and photo,
 * plus positive and negative rating controls, each pairing an image button with a count text.
 * Callers use inflate or bind, which confirm the root's tag, and the constructor resolves all
 * eleven id-bearing views at once from the static id-to-slot table. The binding declares no
 * variables, so its one piece of mutable state is a dirty flag that invalidateAll sets and
 * executeBindings clears under the instance lock.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

public class ItemFeedRegularBinding extends android.databinding.ViewDataBinding {
    /**
     * Null, so mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot from 1 to 11; slot 0 is the root card.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.ImageButton buttonRateDown;
    @NonNull
    public final android.widget.ImageButton buttonRateUp;
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView description;
    @NonNull
    public final android.widget.RelativeLayout feedWrapper;
    /**
     * The root card is private because no id entry refers to it.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout negativeButton;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photo;
    @NonNull
    public final android.widget.RelativeLayout positiveButton;
    @NonNull
    public final android.widget.TextView textRateDown;
    @NonNull
    public final android.widget.TextView textRateUp;
    @NonNull
    public final android.widget.TextView timestamp;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_wrapper, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.timestamp, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.photo, 5);
        sViewsWithIds.put(R.id.positive_button, 6);
        sViewsWithIds.put(R.id.buttonRateUp, 7);
        sViewsWithIds.put(R.id.textRateUp, 8);
        sViewsWithIds.put(R.id.negative_button, 9);
        sViewsWithIds.put(R.id.textRateDown, 10);
        sViewsWithIds.put(R.id.buttonRateDown, 11);
    }

    /**
     * -1L marks every bit dirty, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;
    public ItemFeedRegularBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 11 table entries plus the root give 12; e.g. R.id.buttonRateDown is put with 11, so
        // bindings[11] becomes buttonRateDown.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonRateDown = (android.widget.ImageButton) bindings[11];
        this.buttonRateUp = (android.widget.ImageButton) bindings[7];
        this.description = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[4];
        this.feedWrapper = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Removing the root's layout tag after mapping means bind on this view would throw if
        // called again.
        this.mboundView0.setTag(null);
        this.negativeButton = (android.widget.RelativeLayout) bindings[9];
        this.photo = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.positiveButton = (android.widget.RelativeLayout) bindings[6];
        this.textRateDown = (android.widget.TextView) bindings[10];
        this.textRateUp = (android.widget.TextView) bindings[8];
        this.timestamp = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root after all fields are assigned.
        setRootTag(root);
        // Comes last so the requested rebind never sees an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a set here cannot be lost between that method's
        // read and reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read of the flag, true until executeBindings resets it.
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
    public static ItemFeedRegularBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFeedRegularBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemFeedRegularBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_feed_regular, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFeedRegularBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFeedRegularBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_feed_regular, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFeedRegularBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFeedRegularBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_feed_regular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedRegularBinding(bindingComponent, view);
    }
}
