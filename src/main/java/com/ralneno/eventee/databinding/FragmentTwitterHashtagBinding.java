/*
 * Declares the views of the fragment_twitter_hashtag layout and its vm variable; concrete layout
 * bindings fill them through the constructor and setVm. Every static inflate and bind method ends
 * in DataBindingUtil with that layout id. The shorter overloads supply DataBindingUtil's default
 * component. getVm returns whatever the last setVm stored, and null until setVm is called.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared base for the default and sw600dp layouts of fragment_twitter_hashtag. The layout id passed
 * to DataBindingUtil decides which concrete binding is built, so obtain instances through inflate
 * or bind.
 */
public abstract class FragmentTwitterHashtagBinding extends ViewDataBinding {

    /**
     * This is the only view marked nullable, because the default layout has no container and its
     * binding passes null here. The other views are marked non-null.
     */
    @Nullable
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final android.widget.TextView emptyTv;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final com.ralneno.eventee.view.EmptyViewRecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final android.widget.RelativeLayout variantContent;
    @NonNull
    public final android.widget.LinearLayout variantLoading;
    /**
     * Protected so that a subclass's setVm can store it; it stays null until setVm runs.
     */
    protected com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel mVm;

    /**
     * localFieldCount is the number of observable slots the subclass registers and is passed
     * straight to ViewDataBinding. The views are stored exactly as given, in the order the
     * subclass casts them out of its bindings array.
     */
    protected FragmentTwitterHashtagBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.ImageView emptyImg
        , android.widget.RelativeLayout emptyLayout
        , android.widget.TextView emptyTv
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
        , com.ralneno.eventee.view.EmptyViewRecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout swipeContainer
        , android.widget.RelativeLayout variantContent
        , android.widget.LinearLayout variantLoading
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.emptyImg = emptyImg;
        this.emptyLayout = emptyLayout;
        this.emptyTv = emptyTv;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
        this.variantContent = variantContent;
        this.variantLoading = variantLoading;
    }
    /**
     * The shown implementation registers vm for change callbacks, sets its dirty bit and requests
     * a rebind.
     */
    public abstract void setVm(@Nullable com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel Vm);
    @Nullable
    public com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm.ViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentTwitterHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated under root and attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTwitterHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTwitterHashtagBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTwitterHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument only sets the static type of the result; the layout id decides which
        // binding object comes back.
        return android.databinding.DataBindingUtil.<FragmentTwitterHashtagBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_twitter_hashtag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTwitterHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTwitterHashtagBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_twitter_hashtag, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTwitterHashtagBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for this view; the cast holds
        // only for a view from fragment_twitter_hashtag.
        return (FragmentTwitterHashtagBinding) bind(bindingComponent, view, com.ralneno.eventee.R.layout.fragment_twitter_hashtag);
    }
}
