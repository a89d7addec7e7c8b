/*
 * Declares the five review views that both layout variants of item_review share, so callers can
 * work with either variant through one type. Each subclass resolves the views from its own tree
 * and hands them to the protected constructor, which only stores them. The static inflate methods
 * go through DataBindingUtil and the static bind goes through the library's lookup by layout id,
 * so both may return either subclass.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared base of the default and sw600dp variants of item_review, one review under a lecture.
 */
public abstract class ItemReviewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView reviewComment;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView reviewImage;
    @NonNull
    public final android.widget.RatingBar reviewRatingbar;
    @NonNull
    public final android.widget.TextView reviewTime;
    @NonNull
    public final android.widget.TextView reviewUsername;

    /**
     * Subclasses pass their local field count and the views they resolved; the fields are assigned
     * only here, so each variant supplies all five.
     */
    protected ItemReviewBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root, final int localFieldCount
        , android.widget.TextView reviewComment
        , com.facebook.drawee.view.SimpleDraweeView reviewImage
        , android.widget.RatingBar reviewRatingbar
        , android.widget.TextView reviewTime
        , android.widget.TextView reviewUsername
        ) {
        super(bindingComponent, root, localFieldCount);
        this.reviewComment = reviewComment;
        this.reviewImage = reviewImage;
        this.reviewRatingbar = reviewRatingbar;
        this.reviewTime = reviewTime;
        this.reviewUsername = reviewUsername;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Default component, which may be null.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding bind(@NonNull final View view) {
        // Default component, which may be null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the variant's binding from the inflated root's tag.
        return android.databinding.DataBindingUtil.<ItemReviewBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_review, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Same path as the four-argument inflate with no parent and attachToRoot false, so no
        // layout params from a container reach the root.
        return android.databinding.DataBindingUtil.<ItemReviewBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_review, null, false, bindingComponent);
    }
    @NonNull
    public static ItemReviewBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The static ViewDataBinding.bind looks up the binding for item_review from the view and
        // may return either variant, so the result is cast only to the shared base.
        return (ItemReviewBinding) bind(bindingComponent, view, com.ralneno.eventee.R.layout.item_review);
    }
}
