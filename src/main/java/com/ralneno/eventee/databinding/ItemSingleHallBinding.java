/*
 * Binds the views of the single-hall programme row once and exposes them as public fields for
 * other code to fill. A static factory either inflates the layout through the library or checks an
 * existing root's tag itself. The constructor then lets the library collect the views into nine
 * slots, copies them into the fields and marks the binding dirty. With no variables and no
 * observed fields, the dirty flag only records that a rebind was requested, and executeBindings
 * clears it without touching any view.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_single_hall, one lecture or break of the single-hall programme: start time, the card
 * with title, speakers and duration, and the favourite mark. No variables.
 */
public class ItemSingleHallBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.view.View eventFavoriteIndicator;
    @NonNull
    public final android.widget.LinearLayout itemClickReceiver;
    @NonNull
    public final android.support.v7.widget.CardView itemWrapper;
    @NonNull
    public final android.widget.LinearLayout speakerContainer;
    @NonNull
    public final android.view.View speakerSeparatorTop;
    @NonNull
    public final android.widget.TextView timeTop;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; the constructor reads
        // the same slot numbers, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 8.
        sViewsWithIds.put(R.id.time_top, 1);
        sViewsWithIds.put(R.id.item_wrapper, 2);
        sViewsWithIds.put(R.id.item_click_receiver, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.speaker_separator_top, 5);
        sViewsWithIds.put(R.id.speaker_container, 6);
        sViewsWithIds.put(R.id.duration, 7);
        sViewsWithIds.put(R.id.event_favorite_indicator, 8);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the start; the constructor then
     * narrows it to the single bit 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemSingleHallBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids in sViewsWithIds; a count below the highest
        // slot plus one would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.duration = (android.widget.TextView) bindings[7];
        this.eventFavoriteIndicator = (android.view.View) bindings[8];
        this.itemClickReceiver = (android.widget.LinearLayout) bindings[3];
        this.itemWrapper = (android.support.v7.widget.CardView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is removed from the root only after mapBindings has used it to place the
        // root in slot 0.
        this.mboundView0.setTag(null);
        this.speakerContainer = (android.widget.LinearLayout) bindings[6];
        this.speakerSeparatorTop = (android.view.View) bindings[5];
        this.timeTop = (android.widget.TextView) bindings[1];
        this.title = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it requests finds a fully built
        // binding.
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
            // True from construction or any invalidateAll until executeBindings next resets the
            // flag to 0.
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
        // The super call declared zero observed fields, so no field change can make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a request arriving during this call
        // sets the flag again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemSingleHallBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSingleHallBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSingleHallBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_single_hall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSingleHallBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSingleHallBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against one,
        // then goes through bind and its tag check.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_single_hall, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSingleHallBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSingleHallBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag, which a root already bound has lost because
        // the constructor clears it; a null or other tag throws with that tag in the message.
        if (!"layout/item_single_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSingleHallBinding(bindingComponent, view);
    }
}
