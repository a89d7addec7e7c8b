/*
 * Binds the about detail layout: the constructor maps the root and five id'd views into typed
 * fields through one mapBindings pass. With no variables, mDirtyFlags only records whether a
 * rebind is pending; executeBindings clears it and binds nothing. Every inflate overload ends in
 * bind, which checks the root's layout tag before the constructor runs, so a view from another
 * layout is rejected with an exception.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import com.ralneno.eventee.R;

/**
 * Binding for the about detail screen. It has no variables and no expressions; the activity shows
 * the About's headline, body and link itself.
 */
public class ActivityAboutDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * No include tags in this layout, so nothing is bound through included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the five ids
        // fill slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.headline, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.link, 5);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final HtmlTextView body;
    @NonNull
    public final TextView headline;
    @NonNull
    public final Button link;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says this binding observes no fields, so onFieldChange is never given one to
        // handle.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.body = (HtmlTextView) bindings[4];
        this.headline = (TextView) bindings[3];
        this.link = (Button) bindings[5];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the tag is not read again once the
        // binding is made.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules one rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; it is assigned rather than OR-ed because there is
                // nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings sets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the base activity's vm is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAboutDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAboutDetailBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_about_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_about_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other tag, or none, ends in a
        // RuntimeException.
        if (!"layout/activity_about_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutDetailBinding(bindingComponent, view);
    }
}
