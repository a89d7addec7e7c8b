/*
 * Wraps an inflated event item layout and exposes its seventeen id-bearing child views as final
 * fields. The layout's root is a fold view; the other views are folded and unfolded event views,
 * two card views, dotted lines and a progress button. Callers get an instance through the static
 * inflate or bind methods, which check the root's layout tag before calling the constructor. The
 * constructor resolves every view once through mapBindings, using the id-to-slot table built in
 * the static block. The only mutable state is a dirty flag: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock, and a rebind does nothing beyond
 * clearing it.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

public class ItemEventFoldingBinding extends android.databinding.ViewDataBinding {
    /**
     * Stays null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
     * take slots 1 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final com.ralneno.eventee.view.DottedLine annotationLine;
    @NonNull
    public final android.support.v7.widget.CardView contentView;
    @NonNull
    public final android.widget.TextView eventAddress;
    @NonNull
    public final android.widget.TextView eventAnnotation;
    @NonNull
    public final br.com.simplepass.loading_button_lib.customViews.CircularProgressButton eventBtn;
    @NonNull
    public final android.widget.TextView eventDuration;
    @NonNull
    public final android.widget.ImageView eventIcon;
    @NonNull
    public final android.widget.TextView eventName;
    @NonNull
    public final android.widget.TextView foldedEventDuration;
    @NonNull
    public final android.widget.ImageView foldedEventIcon;
    @NonNull
    public final android.widget.TextView foldedEventName;
    @NonNull
    public final com.ralneno.eventee.view.DottedLine foldedIconVerticalLine;
    @NonNull
    public final cz.ralneno.card_fold.FoldView foldingCell;
    @NonNull
    public final com.ralneno.eventee.view.DottedLine iconVerticalLine;
    @NonNull
    public final android.support.constraint.ConstraintLayout linearLayout;
    @NonNull
    public final android.widget.ImageView map;
    @NonNull
    public final com.ralneno.eventee.view.DottedLine mapLine;
    @NonNull
    public final android.support.v7.widget.CardView titleView;

    static {
        sIncludes = null;
        // Filled once when the class loads and afterwards only read, by every constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.folded_event_icon, 2);
        sViewsWithIds.put(R.id.folded_icon_vertical_line, 3);
        sViewsWithIds.put(R.id.folded_event_name, 4);
        sViewsWithIds.put(R.id.folded_event_duration, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.event_icon, 8);
        sViewsWithIds.put(R.id.icon_vertical_line, 9);
        sViewsWithIds.put(R.id.event_name, 10);
        sViewsWithIds.put(R.id.event_duration, 11);
        sViewsWithIds.put(R.id.map_line, 12);
        sViewsWithIds.put(R.id.map, 13);
        sViewsWithIds.put(R.id.event_address, 14);
        sViewsWithIds.put(R.id.annotation_line, 15);
        sViewsWithIds.put(R.id.event_annotation, 16);
        sViewsWithIds.put(R.id.event_btn, 17);
    }

    /**
     * Starts at -1L, all bits set, so the binding counts as pending from creation; the
     * constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Expects a root that already passed the tag check in bind. The root tag is cleared only after
     * mapBindings has run, and every field is assigned before invalidateAll asks for a rebind. The
     * 0 passed to super means no observable fields are tracked.
     */
    public ItemEventFoldingBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 18 is the 17 entries of sViewsWithIds plus slot 0 for the root; each index below
        // matches the value put for that id, e.g. R.id.event_btn is put with 17, so bindings[17]
        // becomes eventBtn.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.annotationLine = (com.ralneno.eventee.view.DottedLine) bindings[15];
        this.contentView = (android.support.v7.widget.CardView) bindings[6];
        this.eventAddress = (android.widget.TextView) bindings[14];
        this.eventAnnotation = (android.widget.TextView) bindings[16];
        this.eventBtn = (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[17];
        this.eventDuration = (android.widget.TextView) bindings[11];
        this.eventIcon = (android.widget.ImageView) bindings[8];
        this.eventName = (android.widget.TextView) bindings[10];
        this.foldedEventDuration = (android.widget.TextView) bindings[5];
        this.foldedEventIcon = (android.widget.ImageView) bindings[2];
        this.foldedEventName = (android.widget.TextView) bindings[4];
        this.foldedIconVerticalLine = (com.ralneno.eventee.view.DottedLine) bindings[3];
        // Slot 0 holds the root view itself, cast to the fold view type.
        this.foldingCell = (cz.ralneno.card_fold.FoldView) bindings[0];
        // Clears the root's layout tag once mapping is done, so a later bind call on this same
        // view fails the tag check and throws.
        this.foldingCell.setTag(null);
        this.iconVerticalLine = (com.ralneno.eventee.view.DottedLine) bindings[9];
        this.linearLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.map = (android.widget.ImageView) bindings[13];
        this.mapLine = (com.ralneno.eventee.view.DottedLine) bindings[12];
        this.titleView = (android.support.v7.widget.CardView) bindings[1];
        // Links this binding to the root view; this happens after all fields are set, so the view
        // never points at a half-built binding.
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock executeBindings uses to read and reset the flag, so the two
        // cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while this thread
        // holds the binding's monitor.
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings resets the flag to 0;
     * there are no child bindings to ask as well.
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

    /**
     * No layout variables are declared, so any id and value are accepted and discarded while the
     * call still reports true.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false because the constructor registers zero observable fields, so no field change
     * can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the dirty flag in one locked step; with no expressions to evaluate,
     * hasPendingBindings returns false afterwards until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default binding component; with a root and attachToRoot false, the root's
     * layout params are resolved against that parent without adding the view to it.
     */
    @NonNull
    public static ItemEventFoldingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates the layout and returns it bound as this type.
     */
    @NonNull
    public static ItemEventFoldingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEventFoldingBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_event_folding, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and no parent.
     */
    @NonNull
    public static ItemEventFoldingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so layout_ attributes on the layout's root are not applied,
     * then runs the same tag check as bind.
     */
    @NonNull
    public static ItemEventFoldingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_event_folding, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventFoldingBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view with any other tag throws a RuntimeException that reports the tag it found. A null
     * tag fails as well, because the literal's equals returns false for null instead of throwing.
     */
    @NonNull
    public static ItemEventFoldingBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_event_folding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventFoldingBinding(bindingComponent, view);
    }
}
