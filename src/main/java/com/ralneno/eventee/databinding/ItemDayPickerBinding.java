/*
 * Gives typed access to the date text, today indicator and divider of the item_day_picker layout,
 * with no bound variables or observed fields. The static inflate methods either go through
 * DataBindingUtil or inflate the layout directly and pass the view to bind. bind checks the root
 * tag before constructing the binding. The dirty-flag methods only track whether a pass is due,
 * and executeBindings clears the flags without setting any view property.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

public class ItemDayPickerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.today_indicator, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView todayIndicator;

    public ItemDayPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 because nothing is observed. Unlike the fragment bindings, the
        // views are mapped after super returns.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[1];
        this.divider = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayIndicator = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, the empty switch falls through to false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag reset happens here, since no view property depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDayPickerBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_day_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent skips DataBindingUtil and calls bind directly, so the tag
        // check still runs.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_day_picker, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDayPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDayPickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal layout/item_day_picker_0. Any other tag, including none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_day_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDayPickerBinding(bindingComponent, view);
    }
}
