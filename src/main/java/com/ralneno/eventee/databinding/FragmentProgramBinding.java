/*
 * Binds the fragment_program layout to typed fields for the programme view and its empty-state
 * views. The factories lead to the constructor, where mapBindings places the tagged views into
 * four slots that are read into fields by index. The binding is then stored on the root and one
 * pass is queued. No data is bound, so each pass only resets the dirty flag that
 * hasPendingBindings reports.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of fragment_program: the programme grid and the empty state over it. No variables.
 */
public class FragmentProgramBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final com.ralneno.eventee.view.program.ProgramView viewProgram2;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 3.
        sViewsWithIds.put(R.id.view_program2, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_img, 3);
    }

    /**
     * Every bit is set at first. invalidateAll narrows the value to 0x1 at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentProgramBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, programme view 1, empty layout 2, empty image 3. The count is the
        // highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag now that the views are mapped.
        this.mboundView0.setTag(null);
        // A cast that disagrees with the view type in fragment_program throws ClassCastException
        // during construction.
        this.viewProgram2 = (com.ralneno.eventee.view.program.ProgramView) bindings[1];
        this.emptyLayout = (android.widget.RelativeLayout) bindings[2];
        this.emptyImg = (android.widget.ImageView) bindings[3];
        // Saves this binding on the root view so it can be found from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The requested pass runs after the flag is set, so it sees a nonzero value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, 0x1 after construction returns true until executeBindings writes 0.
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
        // No fields are observed (0 is passed to super), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is swapped under the same lock that guards it in invalidateAll and
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProgramBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_program, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProgramBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProgramBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the detached root to bind.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.fragment_program, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProgramBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProgramBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_program_0" passes. Other views throw with the tag
        // they carried.
        if (!"layout/fragment_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProgramBinding(bindingComponent, view);
    }
}
