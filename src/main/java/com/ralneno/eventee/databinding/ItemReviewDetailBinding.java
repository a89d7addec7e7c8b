/*
 * Holds the five views of item_review_detail, with the same ids and slot numbers as item_review,
 * but it extends ViewDataBinding directly, so it cannot be used as an ItemReviewBinding. The
 * static factories inflate the layout through DataBindingUtil or check a view's tag in bind, then
 * construct the binding. The constructor resolves six slots with one mapBindings call and casts
 * each into its field. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only raise, test and clear the lock-guarded dirty flag.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_review_detail, one review in the list of all reviews. No variables.
 */
public class ItemReviewDetailBinding extends android.databinding.ViewDataBinding {
    /**
     * Null: the layout has no include tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to the slot the constructor's casts read; the table and the casts must change
     * together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 5.
        sViewsWithIds.put(R.id.review_image, 1);
        sViewsWithIds.put(R.id.review_username, 2);
        sViewsWithIds.put(R.id.review_time, 3);
        sViewsWithIds.put(R.id.review_ratingbar, 4);
        sViewsWithIds.put(R.id.review_comment, 5);
    }

    /**
     * All ones until the constructor's invalidateAll sets the single flag 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemReviewDetailBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and five ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has matched it, leaving the tag free.
        this.mboundView0.setTag(null);
        this.reviewComment = (android.widget.TextView) bindings[5];
        this.reviewImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.reviewRatingbar = (android.widget.RatingBar) bindings[4];
        this.reviewTime = (android.widget.TextView) bindings[3];
        this.reviewUsername = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag word that executeBindings reads and clears.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings zeros the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables; any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags atomically with respect to invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_review_detail, attaching it to root only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<ItemReviewDetailBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_review_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the tag
        // through bind.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_review_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReviewDetailBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewDetailBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws, with the tag found in the message.
        if (!"layout/item_review_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewDetailBinding(bindingComponent, view);
    }
}
