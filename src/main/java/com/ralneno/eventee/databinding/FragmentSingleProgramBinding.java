/*
 * Declares the four views shared by both fragment_single_program bindings and the static factories
 * that produce them. Every factory ends in DataBindingUtil with the layout id
 * fragment_single_program. The library then builds the default or sw600dp binding, and that
 * binding's constructor passes its mapped views up to the protected constructor here. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared base of the default and sw600dp variants of fragment_single_program: the lecture list, the
 * time line beside it and the empty state. Obtain instances through inflate or bind.
 */
public abstract class FragmentSingleProgramBinding extends android.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor; each variant binding supplies all four views
     * from its mapped slots, which is why none is marked nullable.
     */
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View timeLine;

    /**
     * localFieldCount goes to the base class as the number of observable fields to track; both
     * variants pass 0 because the layout declares no variables.
     */
    protected FragmentSingleProgramBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root, final int localFieldCount
        , android.widget.ImageView emptyImg
        , android.widget.RelativeLayout emptyLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.view.View timeLine
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImg = emptyImg;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.timeLine = timeLine;
    }

    @NonNull
    public static FragmentSingleProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleProgramBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleProgramBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the variant's binding from the inflated root's tag.
        return android.databinding.DataBindingUtil.<FragmentSingleProgramBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_single_program, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a view group.
     */
    @NonNull
    public static FragmentSingleProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSingleProgramBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_single_program, null, false, bindingComponent);
    }
    /**
     * The cast to this base type holds only for the root of a fragment_single_program inflation;
     * any other view does not yield one of these bindings.
     */
    @NonNull
    public static FragmentSingleProgramBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSingleProgramBinding) bind(bindingComponent, view, com.ralneno.eventee.R.layout.fragment_single_program);
    }
}
