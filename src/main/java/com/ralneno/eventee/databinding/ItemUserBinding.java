/*
 * Exposes the views of a matched-person row as public fields for calling code to fill. A root
 * arrives either through the library's inflate by layout id or through bind, which checks the
 * root's tag. The constructor maps five slots, fills the fields, clears the tag, stores itself on
 * the root and requests a rebind. With no variables or observed fields, executeBindings only
 * clears the pending mark.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of item_user, one matched person: picture, name, last message and its time. No variables.
 */
public class ItemUserBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @NonNull
    public final android.widget.TextView lastMessage;
    @NonNull
    public final android.widget.TextView lastMessageTime;
    @NonNull
    public final android.widget.TextView name;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.last_message_time, 3);
        sViewsWithIds.put(R.id.last_message, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemUserBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four ids, the highest at slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.lastMessage = (android.widget.TextView) bindings[4];
        this.lastMessageTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Cleared after mapBindings has read it to place the root in slot 0.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Comes last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings sets it back to 0.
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
        // Zero observed fields were declared to the super constructor, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock that invalidateAll also takes, so a request made meanwhile is
            // not lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Lets the library inflate into the optional parent and build the binding for the
        // resulting root.
        return android.databinding.DataBindingUtil.<ItemUserBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and passes the root through bind's tag check.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.item_user, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is null, belongs to another layout, or was already cleared by this
        // class's constructor throws, with the tag in the message.
        if (!"layout/item_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserBinding(bindingComponent, view);
    }
}
