/*
 * Gives fragment code typed access to the views of its layout and to the view model bound to them.
 * Every inflate and bind overload ends in a call to DataBindingUtil with the layout resource. The
 * overloads without a component use DataBindingUtil.getDefaultComponent. DataBindingUtil returns a
 * concrete subclass whose constructor fills the final view fields. That subclass implements setVm,
 * which writes mVm, and getVm reads mVm back.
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
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm;
import com.ralneno.eventee.view.EmptyViewRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentInstagramBinding extends ViewDataBinding {
	/**
	 * May be null. FragmentInstagramBindingImpl passes null here, so code must check before using
	 * it.
	 */
	@Nullable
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
	 * Last value given to setVm. It is null before the first call or after setVm(null).
	 */
	protected InstagramMvvm.ViewModel mVm;

	/**
	 * localFieldCount tells the parent how many observable slots to keep. The views must arrive
	 * already cast and in this order because each is stored directly.
	 */
	protected FragmentInstagramBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, RelativeLayout container, ImageView emptyImg, RelativeLayout emptyLayout, TextView emptyTv, MaterialProgressBar progressBar, EmptyViewRecyclerView recyclerView, SwipeRefreshLayout swipeContainer, RelativeLayout variantContent, LinearLayout variantLoading) {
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

	public abstract void setVm(@Nullable InstagramMvvm.ViewModel vm);

	@Nullable
	public InstagramMvvm.ViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentInstagramBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentInstagramBinding>inflate(inflater, R.layout.fragment_instagram, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentInstagramBinding>inflate(inflater, R.layout.fragment_instagram, null, false, bindingComponent);
	}

	@NonNull
	public static FragmentInstagramBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The cast narrows the base ViewDataBinding returned by the library call.
		return (FragmentInstagramBinding)bind(bindingComponent, view, R.layout.fragment_instagram);
	}
}
