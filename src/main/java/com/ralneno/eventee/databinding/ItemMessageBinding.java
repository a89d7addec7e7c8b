/*
 * Holds the views of the item_message layout and stores the Message set as variable question; no
 * expression reads it, so binding updates no view. Callers obtain an instance through inflate,
 * which goes through DataBindingUtil, or through bind, which first checks the root's tag. The
 * constructor resolves seven slots from the view tree in one mapBindings pass. setVariable routes
 * id 3 to setQuestion and rejects other ids. The dirty-flag word is read and written under the
 * object's lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_message, one chat message. The root is the wrapper row; the spacers left and right and
 * the gravities decide on which side the card sits. Variable question (id 3) holds the message.
 */
public class ItemMessageBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot in the mapBindings array; the casts in the constructor read these
     * same slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.support.v7.widget.CardView card;
    @NonNull
    public final android.widget.LinearLayout cardWrapper;
    @NonNull
    public final android.view.View left;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photo;
    @NonNull
    public final android.view.View right;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.LinearLayout wrapper;
    // variables
    @Nullable
    private com.ralneno.eventee.data.model.Message mQuestion;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 6.
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.card_wrapper, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.right, 6);
    }

    /**
     * All bits set until invalidateAll replaces the word with 0x2 at the end of construction.
     */
    private long mDirtyFlags = -1L;
    public ItemMessageBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots: wrapper is the root at slot 0 and the six ids take 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.card = (android.support.v7.widget.CardView) bindings[4];
        this.cardWrapper = (android.widget.LinearLayout) bindings[3];
        this.left = (android.view.View) bindings[1];
        this.photo = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.right = (android.view.View) bindings[6];
        this.text = (android.widget.TextView) bindings[5];
        this.wrapper = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, leaving the root's tag free.
        this.wrapper.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it for the view later.
        setRootTag(root);
        // Schedules the first pass with the flags set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) from the mapping at the end of the class; flag 0 for question
                // is not raised here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings zeros the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 3 is the question variable named in the class docs. The value is cast to Message, so
        // a non-null object of another type with this id throws ClassCastException, while null is
        // stored as null.
        if (3 == variableId) {
            setQuestion((com.ralneno.eventee.data.model.Message) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field without touching mDirtyFlags or calling requestRebind, so setting question
     * schedules no rebind.
     */
    public void setQuestion(@Nullable final com.ralneno.eventee.data.model.Message Question) {
        // No expression reads question, so it is only stored.
        this.mQuestion = Question;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_message, adds it to root only when attachToRoot is true,
        // and returns the binding built for the inflated root.
        return android.databinding.DataBindingUtil.<ItemMessageBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind like any other view.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag marks the root of item_message; a null tag or one from another layout
        // throws, with the found tag in the message.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
