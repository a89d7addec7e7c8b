/*
 * Holds typed references to the views of the main screen's layout, which has no variables and no
 * binding expressions. The constructor maps the inflated tree into a 15-slot array, casts each
 * slot into its field and marks the binding dirty; executeBindings then only clears that flag. The
 * static inflate and bind methods are the ways to get an instance, and bind rejects a view whose
 * tag does not name this layout.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.ralneno.eventee.R;
import com.ralneno.eventee.view.NonSwipeViewPager;

/**
 * Binding for the main screen. It has no variables and no expressions; MainActivity drives the
 * pager, the bottom bar, the buttons and the day picker itself.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 are found by view id; slot 0 is the root, found by its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index read for that field in the constructor, or the
        // cast fails or fills the wrong field.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.icon_card, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content_root, 5);
        sViewsWithIds.put(R.id.variant_content, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.refresh_fab, 9);
        sViewsWithIds.put(R.id.network_fab, 10);
        sViewsWithIds.put(R.id.variant_loading, 11);
        sViewsWithIds.put(R.id.overlay, 12);
        sViewsWithIds.put(R.id.picker, 13);
        sViewsWithIds.put(R.id.circle, 14);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AHBottomNavigation bottomNavigation;
    @NonNull
    public final LinearLayout circle;
    @NonNull
    public final CoordinatorLayout contentRoot;
    @NonNull
    public final CardView iconCard;
    /**
     * Root in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FloatingActionButton networkFab;
    @NonNull
    public final View overlay;
    @NonNull
    public final CardView picker;
    @NonNull
    public final FloatingActionButton refreshFab;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout variantContent;
    @NonNull
    public final LinearLayout variantLoading;
    @NonNull
    public final NonSwipeViewPager viewpager;
    /**
     * Starts at all ones; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since there is no variable to watch.
        super(bindingComponent, root, 0);
        // 15 is one past the highest slot, 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.bottomNavigation = (AHBottomNavigation) bindings[8];
        this.circle = (LinearLayout) bindings[14];
        this.contentRoot = (CoordinatorLayout) bindings[5];
        this.iconCard = (CardView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, a later direct bind on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.networkFab = (FloatingActionButton) bindings[10];
        this.overlay = (View) bindings[12];
        this.picker = (CardView) bindings[13];
        this.refreshFab = (FloatingActionButton) bindings[9];
        this.title = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.variantContent = (LinearLayout) bindings[6];
        this.variantLoading = (LinearLayout) bindings[11];
        this.viewpager = (NonSwipeViewPager) bindings[7];
        // Links the root to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The result is true whatever the id, so a caller cannot tell from it whether anything was
        // used.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice ever makes this binding dirty.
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
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates activity_main and returns the binding it maps to
        // that layout, cast here to this class.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and passed to bind, so the tag check
        // there still applies.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag names this layout and variant 0; any other tag, or null on a view already bound,
        // throws before any view is cast.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
