/*
 * Holds the views of the item_question layout and stores the Question set as variable question; as
 * no expression reads it, no view is updated by binding. Instances come from inflate through
 * DataBindingUtil or from bind after a tag check on the root. The constructor fills seven slots
 * with one mapBindings pass and casts each into its field. setVariable accepts only id 3 and
 * forwards it to setQuestion. A single lock-guarded dirty-flag word ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_question, one live question: author, text, time and the up-vote control.
 * Variable question (id 3) holds the question.
 */
public class ItemQuestionBinding extends android.databinding.ViewDataBinding {
    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; the constructor's cast indices depend on it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.ImageView upvoteBtn;
    @NonNull
    public final android.widget.LinearLayout upvoteLayout;
    @NonNull
    public final android.widget.TextView upvotes;
    // variables
    @Nullable
    private com.ralneno.eventee.data.model.Question mQuestion;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 6.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.upvote_layout, 4);
        sViewsWithIds.put(R.id.upvote_btn, 5);
        sViewsWithIds.put(R.id.upvotes, 6);
    }

    /**
     * Starts as all ones and is narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemQuestionBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven entries: the root at 0 and six ids at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once bind has matched it, so the tag can be reused.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.text = (android.widget.TextView) bindings[2];
        this.time = (android.widget.TextView) bindings[3];
        // The button sits in slot 5 and its container upvoteLayout in slot 4, matching the table
        // above rather than the order of the fields.
        this.upvoteBtn = (android.widget.ImageView) bindings[5];
        this.upvoteLayout = (android.widget.LinearLayout) bindings[4];
        this.upvotes = (android.widget.TextView) bindings[6];
        // Registers this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises flag 1 (0x2), which the mapping at the end of the class ties to no
                // variable; flag 0 for question stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 3 is question, as the class docs state. The cast means a non-null value of another
        // type throws ClassCastException, and null is accepted.
        if (3 == variableId) {
            setQuestion((com.ralneno.eventee.data.model.Question) variable);
        }
        else {
            // Any other id yields false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no flag is raised and no rebind is requested.
     */
    public void setQuestion(@Nullable final com.ralneno.eventee.data.model.Question Question) {
        // No expression reads question, so it is only stored.
        this.mQuestion = Question;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, because the local field count passed to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change made during the pass is
            // kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_question, attaching it to root only when attachToRoot is
        // true, and returns the binding for the inflated root.
        return android.databinding.DataBindingUtil.<ItemQuestionBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind's tag check.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_question, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQuestionBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, null included, and reports
        // the tag found.
        if (!"layout/item_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
