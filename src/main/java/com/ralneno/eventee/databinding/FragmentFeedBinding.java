/*
 * Gives fragment code typed access to the views of the fragment_feed layout and to the feed view
 * model bound to them. Every static inflate and bind method ends in DataBindingUtil with
 * R.layout.fragment_feed. When no DataBindingComponent is passed, the default one is used.
 * DataBindingUtil returns a concrete subclass, and that subclass's constructor fills the final
 * view fields. Callers then hand a view model to the abstract setVm, and getVm reads back the
 * protected mVm field that setVm writes.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm;
import com.ralneno.eventee.view.EmptyViewRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentFeedBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final ImageView emptyImg;
	@NonNull
	public final RelativeLayout emptyLayout;
	@NonNull
	public final TextView emptyTv;
	@NonNull
	public final MaterialProgressBar progressBar;
	@NonNull
	public final EmptyViewRecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout swipeContainer;
	@NonNull
	public final RelativeLayout variantContent;
	@NonNull
	public final LinearLayout variantLoading;
	/**
	 * Holds the last value given to setVm. It is null until then, and null again after
	 * setVm(null).
	 */
	protected FeedMvvm.ViewModel mVm;

	/**
	 * localFieldCount is the number of observable registration slots the subclass uses. Each view
	 * argument is stored as given, so the subclass must pass them already cast and in this order.
	 */
	protected FragmentFeedBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, RelativeLayout container, ImageView emptyImg, RelativeLayout emptyLayout, TextView emptyTv, MaterialProgressBar progressBar, EmptyViewRecyclerView recyclerView, SwipeRefreshLayout swipeContainer, RelativeLayout variantContent, LinearLayout variantLoading) {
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

	public abstract void setVm(@Nullable FeedMvvm.ViewModel vm);

	@Nullable
	public FeedMvvm.ViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFeedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentFeedBinding>inflate(inflater, R.layout.fragment_feed, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentFeedBinding>inflate(inflater, R.layout.fragment_feed, null, false, bindingComponent);
	}

	@NonNull
	public static FragmentFeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The cast is needed because ViewDataBinding.bind returns the base binding type.
		return (FragmentFeedBinding)bind(bindingComponent, view, R.layout.fragment_feed);
	}
}
