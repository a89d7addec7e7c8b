/*
 * Holds typed references to the 26 views of activity_lecture together with a LectureMvvm.ViewModel
 * variable, and provides the same static inflate and bind factories as the other bindings. The
 * short overloads add the default DataBindingComponent and forward to overloads that call
 * DataBindingUtil with R.layout.activity_lecture. The view model is kept in mVm: getVm reads it,
 * while setVm is abstract so the concrete subclass decides how a new value is stored and applied.
 * View fields are final and set once in the constructor, so a subclass must provide every view at
 * construction.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.lecture.LectureMvvm;
import com.ralneno.eventee.view.EmptyViewRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Abstract, so inflate and bind always return a concrete subclass that also implements setVm.
 */
public abstract class ActivityLectureBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setVm can write it; it is null until a view model is set.
   */
  protected LectureMvvm.ViewModel mVm;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final TextView averageRating;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final LinearLayout descriptionSpeakerLayout;
  @NonNull
  public final LinearLayout discussion;
  @NonNull
  public final TextView duration;
  @NonNull
  public final RelativeLayout emptyView;
  @NonNull
  public final CircularProgressButton eventBtn;
  @NonNull
  public final TextView hallName;
  @NonNull
  public final ImageView lectureDetailFavoriteIcon;
  @NonNull
  public final HtmlTextView lectureDetailLectureInfo;
  @NonNull
  public final MaterialProgressBar progressBar;
  @NonNull
  public final EditText review;
  @NonNull
  public final MaterialRatingBar reviewRating;
  @NonNull
  public final EmptyViewRecyclerView reviewRecyclerview;
  @NonNull
  public final TextView showAll;
  @NonNull
  public final RecyclerView speakerRecyclerView;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView titleToolbar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;
  @NonNull
  public final TextView totalRatingsCount;
  @NonNull
  public final TextView totalReviewsCount;
  @NonNull
  public final LinearLayout userReviewLayout;
  @NonNull
  public final LinearLayout variantContent;
  @NonNull
  public final LinearLayout variantLoading;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; each
   * view argument is copied into the public field of the same name, in the order listed.
   */
  protected ActivityLectureBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBar, TextView averageRating, LinearLayout bottomLayout,
      LinearLayout descriptionSpeakerLayout, LinearLayout discussion, TextView duration,
      RelativeLayout emptyView, CircularProgressButton eventBtn, TextView hallName,
      ImageView lectureDetailFavoriteIcon, HtmlTextView lectureDetailLectureInfo,
      MaterialProgressBar progressBar, EditText review, MaterialRatingBar reviewRating,
      EmptyViewRecyclerView reviewRecyclerview, TextView showAll, RecyclerView speakerRecyclerView,
      TextView title, TextView titleToolbar, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView totalRatingsCount, TextView totalReviewsCount, LinearLayout userReviewLayout,
      LinearLayout variantContent, LinearLayout variantLoading) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.averageRating = averageRating;
    this.bottomLayout = bottomLayout;
    this.descriptionSpeakerLayout = descriptionSpeakerLayout;
    this.discussion = discussion;
    this.duration = duration;
    this.emptyView = emptyView;
    this.eventBtn = eventBtn;
    this.hallName = hallName;
    this.lectureDetailFavoriteIcon = lectureDetailFavoriteIcon;
    this.lectureDetailLectureInfo = lectureDetailLectureInfo;
    this.progressBar = progressBar;
    this.review = review;
    this.reviewRating = reviewRating;
    this.reviewRecyclerview = reviewRecyclerview;
    this.showAll = showAll;
    this.speakerRecyclerView = speakerRecyclerView;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.totalRatingsCount = totalRatingsCount;
    this.totalReviewsCount = totalReviewsCount;
    this.userReviewLayout = userReviewLayout;
    this.variantContent = variantContent;
    this.variantLoading = variantLoading;
  }

  /**
   * Returns the last view model stored in mVm, or null if none has been set.
   */
  @Nullable
  public LectureMvvm.ViewModel getVm() {
    return mVm;
  }

  /**
   * Accepts null, which clears the view model; what happens to views bound to it is up to the
   * subclass.
   */
  public abstract void setVm(@Nullable LectureMvvm.ViewModel vm);

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLectureBinding bind(@NonNull View view) {
    // For a view already inflated from activity_lecture, for example one passed to setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_lecture under root, attaching it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return DataBindingUtil.<ActivityLectureBinding>inflate(inflater, R.layout.activity_lecture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attach set to false, the tree has no parent until the caller adds
    // binding.getRoot().
    return DataBindingUtil.<ActivityLectureBinding>inflate(inflater, R.layout.activity_lecture, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLectureBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library choose the binding class registered for activity_lecture
    // before the cast.
    return (ActivityLectureBinding)bind(bindingComponent, view, R.layout.activity_lecture);
  }
}
