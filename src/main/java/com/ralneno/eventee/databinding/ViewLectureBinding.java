/*
 * Binds view_lecture and exposes its ten views with ids as public fields: background, content row,
 * title, four drawee photo views, a name label, the overlay and the favourite mark. bind accepts
 * only a root tagged layout/view_lecture_0. The constructor then maps all eleven views in one
 * pass, clears the root's tag and schedules a first rebind. executeBindings writes nothing to
 * these views, since the layout declares no variables. Inflation with a parent routes through
 * DataBindingUtil, and the parentless overload routes through bind.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of view_lecture, one lecture block of the programme grid: background, favourite mark, title and
 * up to four speaker pictures, and the overlay shown instead of the content when the block is narrow.
 * No variables.
 */
public class ViewLectureBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1; like every public view here, it is assigned once in the constructor.
     */
    @NonNull
    public final android.view.View eventBackground;
    @NonNull
    public final android.widget.LinearLayout eventContent;
    @NonNull
    public final android.view.View eventFavoriteIndicator;
    @NonNull
    public final android.view.View eventSmallOverlay;
    @NonNull
    public final android.widget.TextView eventViewLecturerName;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView eventViewLecturerPhoto1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView eventViewLecturerPhoto2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView eventViewLecturerPhoto3;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView eventViewLecturerPhoto4;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 10.
        sViewsWithIds.put(R.id.event_background, 1);
        sViewsWithIds.put(R.id.event_content, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.event_view_lecturer_photo1, 4);
        sViewsWithIds.put(R.id.event_view_lecturer_photo2, 5);
        sViewsWithIds.put(R.id.event_view_lecturer_photo3, 6);
        sViewsWithIds.put(R.id.event_view_lecturer_photo4, 7);
        sViewsWithIds.put(R.id.event_view_lecturer_name, 8);
        sViewsWithIds.put(R.id.event_small_overlay, 9);
        sViewsWithIds.put(R.id.event_favorite_indicator, 10);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with bit 0.
     */
    private long mDirtyFlags = -1L;
    public ViewLectureBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 11 slots hold the root plus ten ids. Each cast below reads the index put for that id in
        // the static block, so event_favorite_indicator comes from bindings[10] and title from
        // bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.eventBackground = (android.view.View) bindings[1];
        this.eventContent = (android.widget.LinearLayout) bindings[2];
        this.eventFavoriteIndicator = (android.view.View) bindings[10];
        this.eventSmallOverlay = (android.view.View) bindings[9];
        this.eventViewLecturerName = (android.widget.TextView) bindings[8];
        // Photos 1 to 4 sit in consecutive slots 4 to 7, in the order their ids were registered.
        this.eventViewLecturerPhoto1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.eventViewLecturerPhoto2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.eventViewLecturerPhoto3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.eventViewLecturerPhoto4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag, so a later bind on this root fails its check; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout dirty; requestRebind schedules the pass instead of
                // running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset inside the lock, so an invalidation from another thread between the read and
            // the clear is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ViewLectureBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLectureBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewLectureBinding>inflate(inflater, com.ralneno.eventee.R.layout.view_lecture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewLectureBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLectureBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation goes through bind, so the tag check below runs on this path as
        // well.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.view_lecture, null, false), bindingComponent);
    }
    @NonNull
    public static ViewLectureBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLectureBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag throws this RuntimeException
        // rather than a NullPointerException.
        if (!"layout/view_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLectureBinding(bindingComponent, view);
    }
}
