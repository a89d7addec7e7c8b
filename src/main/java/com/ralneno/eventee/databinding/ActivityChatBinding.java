/*
 * Binds the chat layout: the constructor maps the root and seven id'd views into typed fields with
 * one mapBindings pass. The root is kept as the public coordinatorLayout field. No variables
 * exist, so mDirtyFlags only marks a pending rebind, which executeBindings clears without binding
 * anything. Each inflate overload reaches bind, which checks the root's layout tag and throws on a
 * mismatch before any field is set.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralneno.eventee.R;

/**
 * Binding for the chat screen. It has no variables and no expressions; ChatActivity wires the
 * message list, the input row and the loading variant itself. The root is the snackbar parent.
 */
public class ActivityChatBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout includes no other layouts, so there are no included bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // View id to slot index; the root takes slot 0, so the seven ids fill slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_img, 3);
        sViewsWithIds.put(R.id.chat_recycler, 4);
        sViewsWithIds.put(R.id.variant_loading, 5);
        sViewsWithIds.put(R.id.question_et, 6);
        sViewsWithIds.put(R.id.send, 7);
    }

    @NonNull
    public final RecyclerView chatRecycler;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final EditText questionEt;
    @NonNull
    public final ImageView send;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout variantLoading;
    /**
     * All bits set at first, so the binding counts as pending before invalidateAll is called.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatRecycler = (RecyclerView) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root's layout tag is dropped once the views are mapped, so bind's tag check does not
        // see it again.
        this.coordinatorLayout.setTag(null);
        this.emptyImg = (ImageView) bindings[3];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.questionEt = (EditText) bindings[6];
        this.send = (ImageView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.variantLoading = (LinearLayout) bindings[5];
        setRootTag(root);
        // Schedules one rebind; with no expressions it only clears the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit; assigning 0x1 replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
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
        // Nothing is observed, so every change notice is reported as not handled.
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
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChatBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout parameters from a container.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw instead of building a binding on the
        // wrong views.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
}
