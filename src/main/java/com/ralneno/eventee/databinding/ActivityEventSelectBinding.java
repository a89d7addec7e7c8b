/*
 * Holds typed references to the views of the activity_event_select layout and supplies static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * three short overloads fill in the default DataBindingComponent and forward to the overloads that
 * take one explicitly, and those hand the work to DataBindingUtil. Every view field is final and
 * set once by the constructor, so a concrete subclass must supply all of them when it is built.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralneno.eventee.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract, so any instance returned by inflate or bind is a concrete subclass that located the
 * views and passed them up through the constructor.
 */
public abstract class ActivityEventSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ImageView emptyImg;
  @NonNull
  public final TextView emptyTv;
  @NonNull
  public final RelativeLayout emptyView;
  @NonNull
  public final RecyclerView eventRecycler;
  @NonNull
  public final MaterialProgressBar progressBar;
  @NonNull
  public final EditText search;
  @NonNull
  public final ImageView searchClear;
  @NonNull
  public final LinearLayout searchLayout;
  @NonNull
  public final ImageView searchQr;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RelativeLayout variantContent;
  @NonNull
  public final LinearLayout variantLoading;

  /**
   * localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * watches; each view argument is stored in the public field of the same name.
   */
  protected ActivityEventSelectBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBar, ImageView emptyImg, TextView emptyTv,
      RelativeLayout emptyView, RecyclerView eventRecycler, MaterialProgressBar progressBar,
      EditText search, ImageView searchClear, LinearLayout searchLayout, ImageView searchQr,
      Toolbar toolbar, RelativeLayout variantContent, LinearLayout variantLoading) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.emptyImg = emptyImg;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.eventRecycler = eventRecycler;
    this.progressBar = progressBar;
    this.search = search;
    this.searchClear = searchClear;
    this.searchLayout = searchLayout;
    this.searchQr = searchQr;
    this.toolbar = toolbar;
    this.variantContent = variantContent;
    this.variantLoading = variantLoading;
  }

  @NonNull
  public static ActivityEventSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_event_select under root, adds it to root only when
    // attachToRoot is true, and returns the binding for the new tree cast to this type.
    return DataBindingUtil.<ActivityEventSelectBinding>inflate(inflater, R.layout.activity_event_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEventSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null root and false attach flag leave the inflated tree without a parent, so the caller
    // must add binding.getRoot() itself, for example through setContentView.
    return DataBindingUtil.<ActivityEventSelectBinding>inflate(inflater, R.layout.activity_event_select, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEventSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the library pick the binding class registered for that layout
    // before the cast to this type.
    return (ActivityEventSelectBinding)bind(bindingComponent, view, R.layout.activity_event_select);
  }
}
