/*
 * Binds the lecture screen's view model to three views: two text views show the vm's time and hall
 * name, and clicks on the event button go to the vm's sendReview. Construction maps the inflated
 * view tree into a 27-slot array, passes the slots to the parent's fields, builds the click
 * callback and marks everything dirty. setVm or a change notice from the vm sets a dirty bit and
 * schedules a rebind; executeBindings later takes the bits under the lock, reads the vm and writes
 * the views. The click callback reads the vm only when a click happens, so the listener is
 * attached on a full invalidation and not on each vm swap.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralneno.eventee.R;

/**
 * Binding for the default activity_lecture variant. Its expressions: duration (binding_1) shows
 * vm.time, hallName (binding_2) vm.hallName, and a click on eventBtn (binding_3) calls
 * vm.sendReview(). Dirty bit 0x1 marks a new or changed vm and 0x2 a full invalidation.
 */
public class ActivityLectureBindingImpl extends ActivityLectureBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 to 3 (the root and the three bound views) are found through their tags.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast on the same index in the private constructor;
        // changing one without the other gives a ClassCastException or puts a view in the wrong
        // field.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.lecture_detail_favorite_icon, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title_toolbar, 10);
        sViewsWithIds.put(R.id.variant_loading, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.variant_content, 13);
        sViewsWithIds.put(R.id.discussion, 14);
        sViewsWithIds.put(R.id.description_speaker_layout, 15);
        sViewsWithIds.put(R.id.lecture_detail_lecture_info, 16);
        sViewsWithIds.put(R.id.speaker_recycler_view, 17);
        sViewsWithIds.put(R.id.average_rating, 18);
        sViewsWithIds.put(R.id.total_ratings_count, 19);
        sViewsWithIds.put(R.id.total_reviews_count, 20);
        sViewsWithIds.put(R.id.show_all, 21);
        sViewsWithIds.put(R.id.review_recyclerview, 22);
        sViewsWithIds.put(R.id.empty_view, 23);
        sViewsWithIds.put(R.id.user_review_layout, 24);
        sViewsWithIds.put(R.id.review_rating, 25);
        sViewsWithIds.put(R.id.review, 26);
    }
    /**
     * Root view in slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * The one click listener for eventBtn, built once in the constructor with callback id 1 and
     * reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 27 is one past the highest slot (26), so every mapped view fits in the array.
     */
    public ActivityLectureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The array arrives through this(...) because super(...) must run first and needs the mapped
     * views as its arguments.
     */
    private ActivityLectureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the vm at local field id 0. The views follow the parent's
        // alphabetical parameter order, each cast matching its index above.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[16]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[12]
            , (android.widget.EditText) bindings[26]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[25]
            , (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            );
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are held in fields.
        this.duration.setTag(null);
        this.eventBtn.setTag(null);
        this.hallName.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass writes both texts and attaches the
        // listener even if no vm is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full pass covers any bit that was pending, and this
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flags are read under the same lock that
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the vm's returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the "vm" variable
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel Vm) {
        // Moves the change listener at local field 0 from the old vm to the new one; a null vm
        // only unregisters it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread time and hall name but leaves the click listener
            // as it is.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed.
        notifyPropertyChanged(5);
        // Schedules a pass instead of binding now, so several changes before the next frame share
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable; any other id returns false, so
                // nothing becomes dirty.
                return onChangeVm((com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-object change notice (fieldId 0) rebinds; time and hallName have no
        // property ids.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setVm on another thread
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTime = null;
        java.lang.String vmHallName = null;
        // The vm is read once into a local, so the whole pass works on one object even if setVm
        // runs meanwhile.
        com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel vm = mVm;

        // The first pass runs after the activity's onCreate, so the values that update() worked
        // out are already there. A null vm clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.time
                    vmTime = vm.getTime();
                    // read vm.hallName
                    vmHallName = vm.getHallName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, vmTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hallName, vmHallName);
        }
        // Only a full invalidation reattaches the listener. Example: after setVm the flags are
        // 0x1; 0x1 & 0x3 is 1, so both texts update, but 0x1 & 0x2 is 0, so eventBtn keeps its
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.eventBtn.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ralneno.eventee.ui.lecture.LectureMvvm.ViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click before a vm is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // mVm is read at click time, so a click after a vm swap reaches the current vm;
            // sourceId goes unchecked because mCallback1 is the only callback.
            vm.sendReview();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
