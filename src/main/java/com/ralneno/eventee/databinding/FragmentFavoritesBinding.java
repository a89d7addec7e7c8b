/*
 * Declares the view fields and view-model slot shared by each binding of the favorites fragment
 * layout. Setting the view model and all binding logic are left to subclasses,
 * FragmentFavoritesBindingImpl and FragmentFavoritesBindingSw600dpImpl. The static inflate and
 * bind methods go through DataBindingUtil or ViewDataBinding.bind for R.layout.fragment_favorites
 * and cast the result, so callers get whichever subclass the library builds for the view and can
 * use the shared fields either way.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesMvvm;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View timeLine;

    /**
     * Protected so subclass setVm can write it; getVm returns whatever was last stored, null until
     * then.
     */
    protected FavoritesMvvm.ViewModel mVm;

    /**
     * Subclasses look up each view first and pass it in, so these final fields are set once,
     * before any binding pass.
     */
    protected FragmentFavoritesBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , ImageView emptyImg, RelativeLayout emptyLayout, TextView emptyTv, RecyclerView recyclerView, View timeLine) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImg = emptyImg;
        this.emptyLayout = emptyLayout;
        this.emptyTv = emptyTv;
        this.recyclerView = recyclerView;
        this.timeLine = timeLine;
    }
    /**
     * Each subclass decides what storing the view model triggers; the ones shown only assign mVm.
     */
    public abstract void setVm(@Nullable FavoritesMvvm.ViewModel vm);
    @Nullable
    public FavoritesMvvm.ViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the returned
        // binding to this base type.
        return (FragmentFavoritesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil.inflate with no parent or attachment, rather than inflating and
        // then calling bind directly.
        return (FragmentFavoritesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result; the layout
        // id must match the view passed in.
        return (FragmentFavoritesBinding)bind(bindingComponent, view, R.layout.fragment_favorites);
    }
}
