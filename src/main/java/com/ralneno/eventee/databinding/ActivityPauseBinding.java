/*
 * Binds the break screen's view model to one text view that shows the vm's time, and holds typed
 * references to the rest of the layout's views. The constructor maps the tree into a 9-slot array,
 * casts each slot into its field and marks the binding fully dirty. setVm or a whole-object notice
 * from the vm sets bit 0x1 and schedules a rebind; executeBindings takes the bits under the lock,
 * reads the vm and writes the text. The static inflate and bind methods create instances, and bind
 * rejects a view whose tag does not name this layout.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.pause.PauseMvvm;

/**
 * Binding for the break screen. Its one expression shows vm.time in duration (binding_1); the
 * activity fills the titles and the description itself. Dirty bit 0x1 marks a new or changed vm
 * and 0x2 a full invalidation.
 */
public class ActivityPauseBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by view id; slot 0, the root, and slot 1, duration, are found by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index cast into the same field in the constructor.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title_toolbar, 7);
        sViewsWithIds.put(R.id.lecture_detail_lecture_info, 8);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView lectureDetailLectureInfo;
    /**
     * Root in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleToolbar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    // variables
    @Nullable
    private PauseMvvm.ViewModel mVm;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPauseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the vm, at local field id 0.
        super(bindingComponent, root, 1);
        // 9 is one past the highest slot, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.duration = (android.widget.TextView) bindings[1];
        // Only duration and the root carry binding tags, so only those two are cleared.
        this.duration.setTag(null);
        this.lectureDetailLectureInfo = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[8];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.titleToolbar = (android.widget.TextView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes duration even if no vm is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replacing any pending bits and the all-ones starting value,
                // since a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the vm's return false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the "vm" variable
        if (5 == variableId) {
            setVm((PauseMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PauseMvvm.ViewModel Vm) {
        // Moves the change listener at local field 0 from the old vm to the new one; null only
        // unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm variable changed.
        notifyPropertyChanged(5);
        // Schedules a pass instead of binding now, so changes before the next frame share one
        // executeBindings.
        super.requestRebind();
    }
    @Nullable
    public PauseMvvm.ViewModel getVm() {
        // The vm last passed to setVm, or null before any call.
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observable; other ids return false and mark nothing
                // dirty.
                return onChangeVm((PauseMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PauseMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-object change notice (fieldId 0) rebinds; the time has no property id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true asks the base class for a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step keeps a setVm on another thread
            // from being lost; its bit waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmTime = null;
        // One read of mVm, so the pass works on a single vm even if setVm runs meanwhile.
        PauseMvvm.ViewModel vm = mVm;

        // The first pass runs after the activity's onCreate, so the time that update() worked out
        // is already there. A null vm clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.time
                    vmTime = vm.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both bits lead here, since there is no listener that depends on 0x2 alone. Example:
            // flags 0x1 after setVm give 0x1 & 0x3 = 1, so the new vm's time is written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, vmTime);
        }
    }

    @NonNull
    public static ActivityPauseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPauseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates activity_pause and returns the binding it maps
        // to that layout.
        return android.databinding.DataBindingUtil.<ActivityPauseBinding>inflate(inflater, R.layout.activity_pause, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPauseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPauseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and handed to bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_pause, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPauseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPauseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag names this layout and variant 0; any other tag, or the null left on a view
        // already bound, throws before any cast.
        if (!"layout/activity_pause_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPauseBinding(bindingComponent, view);
    }
}
