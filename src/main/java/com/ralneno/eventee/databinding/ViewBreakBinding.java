/*
 * Declares the break block's one public view and the static entry points that inflate view_break
 * or bind an already inflated view to it. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Both inflation
 * and bind hand the layout id to the library, which returns the binding of whichever layout
 * variant was inflated. Callers therefore hold this abstract type and never need to name a
 * subclass.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared base of the default and v21 variants of view_break, one break block of the programme grid.
 */
public abstract class ViewBreakBinding extends android.databinding.ViewDataBinding {
    /**
     * Assigned once by a variant's constructor from slot 1 of its mapped views.
     */
    @NonNull
    public final android.widget.TextView breakTitle;

    /**
     * localFieldCount is the number of observable fields the subclass watches; both variants pass
     * 0.
     */
    protected ViewBreakBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root, final int localFieldCount
        , android.widget.TextView breakTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.breakTitle = breakTitle;
    }

    @NonNull
    public static ViewBreakBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBreakBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBreakBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBreakBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the variant's binding from the inflated root's tag.
        return android.databinding.DataBindingUtil.<ViewBreakBinding>inflate(inflater, com.ralneno.eventee.R.layout.view_break, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewBreakBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root to a
        // container itself.
        return android.databinding.DataBindingUtil.<ViewBreakBinding>inflate(inflater, com.ralneno.eventee.R.layout.view_break, null, false, bindingComponent);
    }
    @NonNull
    public static ViewBreakBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Looks the binding class up by layout id, then casts the result to this shared type.
        return (ViewBreakBinding) bind(bindingComponent, view, com.ralneno.eventee.R.layout.view_break);
    }
}
