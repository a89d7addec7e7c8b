/*
 * Binds the live questions layout and keeps questionEt's text in step with the vm in both
 * directions. The constructor maps thirteen slots; questionEt is not in sViewsWithIds and is
 * reached through its binding tag at slot 1. setVm registers the vm as observed field 0, marks it
 * dirty and asks for a rebind; executeBindings then pushes vm.questionText into the field and, on
 * a full invalidation, installs the listener that writes each edit back to the vm. The dirty flags
 * are shared by the setters, change notices and executeBindings, and are read and cleared only
 * inside synchronized(this).
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.questions.LiveQuestionsViewModel;

/**
 * Binding for the live questions screen. Its one expression is the two-way text of questionEt
 * (binding_1) and vm.questionText: what the user types is written into the view model, which
 * sendQuestion() sends. The variable is typed as LiveQuestionsViewModel because the accessor pair
 * is not part of LiveQuestionsMvvm.ViewModel. Dirty bit 0x1 marks a new or changed vm and 0x2 a
 * full invalidation.
 */
public class ActivityDiscussionBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View id to slot index for the eleven views with ids, slots 2 to 12; slot 0 is the root
        // and slot 1 is questionEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nickname_layout, 3);
        sViewsWithIds.put(R.id.nickname_et, 4);
        sViewsWithIds.put(R.id.done, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.empty_img, 7);
        sViewsWithIds.put(R.id.review_recycler, 8);
        sViewsWithIds.put(R.id.variant_loading, 9);
        sViewsWithIds.put(R.id.nickname_tw, 10);
        sViewsWithIds.put(R.id.question_counter, 11);
        sViewsWithIds.put(R.id.send, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView done;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.EditText nicknameEt;
    @NonNull
    public final android.widget.LinearLayout nicknameLayout;
    @NonNull
    public final android.widget.TextView nicknameTw;
    @NonNull
    public final android.widget.TextView questionCounter;
    @NonNull
    public final android.widget.EditText questionEt;
    @NonNull
    public final com.ralneno.eventee.view.EmptyViewRecyclerView reviewRecycler;
    @NonNull
    public final android.widget.ImageView send;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout variantLoading;
    // variables
    @Nullable
    private LiveQuestionsViewModel mVm;
    // two-way binding listener writing the typed question back to vm.questionText
    private android.databinding.InverseBindingListener questionEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on each edit once the watcher is installed, and reads mVm at that moment, so a vm
        // set later still gets the text.
        @Override
        public void onChange() {
            // Inverse of vm.questionText
            //         is vm.setQuestionText((java.lang.String) InverseBindingAdapter.getTextString(questionEt))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(questionEt);
            // vm
            LiveQuestionsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // With no vm set, the typed text is dropped instead of causing a NullPointerException.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // If setQuestionText raises a change notice, only a whole-object notice (field id
                // 0) leads to a rebind; see onChangeVm.
                vm.setQuestionText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDiscussionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the vm, at local field id 0.
        super(bindingComponent, root, 1);
        // Thirteen slots: root at 0, questionEt at 1, the eleven id'd views at 2 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.done = (android.widget.ImageView) bindings[5];
        this.emptyImg = (android.widget.ImageView) bindings[7];
        this.emptyLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameEt = (android.widget.EditText) bindings[4];
        this.nicknameLayout = (android.widget.LinearLayout) bindings[3];
        this.nicknameTw = (android.widget.TextView) bindings[10];
        this.questionCounter = (android.widget.TextView) bindings[11];
        this.questionEt = (android.widget.EditText) bindings[1];
        // questionEt's binding tag is cleared once mapped, as is the root's, so neither tag is
        // read again.
        this.questionEt.setTag(null);
        this.reviewRecycler = (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[8];
        this.send = (android.widget.ImageView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.variantLoading = (android.widget.LinearLayout) bindings[9];
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings both fills the text and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed; the 0x3 mask in executeBindings still covers bit 0x1, so no
                // pending vm update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "vm" variable
        if (5 == variableId) {
            // The value must be a LiveQuestionsViewModel or null; another type throws
            // ClassCastException here.
            setVm((LiveQuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LiveQuestionsViewModel Vm) {
        // Stops observing the previous vm and observes the new one, so its change notices arrive
        // in onFieldChange as local field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone refreshes the text but does not reinstall the watcher: 0x1 & 0x3 is 1,
            // while 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that the variable with id 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveQuestionsViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so every other id falls through and is not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LiveQuestionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LiveQuestionsViewModel Vm, int fieldId) {
        // Only a whole-object change notice (fieldId 0) rebinds; questionText has no property id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQuestionText = null;
        LiveQuestionsViewModel vm = mVm;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is not 0, so the text is
        // read on the first pass even though the vm bit is not set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no vm the text stays null, and the field is then emptied unless it is
                // already empty.
                if (vm != null) {
                    // read vm.questionText
                    vmQuestionText = vm.getQuestionText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves the field alone when it already holds the same text, so a rebind does
            // not move the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionEt, vmQuestionText);
        }
        // Only a full invalidation installs the watcher; setVm sets just 0x1, so the listener is
        // installed once and keeps reading mVm.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is given; the three plain text callbacks are passed as
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, questionEtandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDiscussionBinding>inflate(inflater, R.layout.activity_discussion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout parameters from a container.
        return bind(inflater.inflate(R.layout.activity_discussion, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDiscussionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscussionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException before any slot is
        // read.
        if (!"layout/activity_discussion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscussionBinding(bindingComponent, view);
    }
}
