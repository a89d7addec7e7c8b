/*
 * Binds the activity_pin layout to typed fields, so code reaches the toolbar, the four dot images
 * and the keypad grid without looking them up by id. A static factory inflates a view or checks
 * one, and the constructor maps the tagged tree into a seven-slot array and copies each slot into
 * its field. The dirty flag only records whether a rebind is pending. There is nothing to observe,
 * so a scheduled pass has no views to update.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralneno.eventee.R;

/**
 * Binding for the PIN screen. It has no variables and no expressions; PinActivity fills the four
 * dots and the keypad itself.
 */
public class ActivityPinBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. The root takes slot 0 through its
        // binding tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pin1, 2);
        sViewsWithIds.put(R.id.pin2, 3);
        sViewsWithIds.put(R.id.pin3, 4);
        sViewsWithIds.put(R.id.pin4, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
    }

    @NonNull
    public final GridView keyboard;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView pin1;
    @NonNull
    public final ImageView pin2;
    @NonNull
    public final ImageView pin3;
    @NonNull
    public final ImageView pin4;
    @NonNull
    public final Toolbar toolbar;
    /**
     * All bits start set, so a pass counts as pending from the start. The constructor's call to
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count, one more than the highest slot (6). A new view id needs both
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.keyboard = (GridView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.pin1 = (ImageView) bindings[2];
        this.pin2 = (ImageView) bindings[3];
        this.pin3 = (ImageView) bindings[4];
        this.pin4 = (ImageView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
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
            // Any nonzero flag means a pass is pending. After invalidateAll the value is 0x1 until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the base activity's vm is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0 to super), so a change event
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPinBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_pin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_pin, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPinBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPinBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_pin_0" is accepted. Any other view throws, naming
        // the tag it carried.
        if (!"layout/activity_pin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPinBinding(bindingComponent, view);
    }
}
