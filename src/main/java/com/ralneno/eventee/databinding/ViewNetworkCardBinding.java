/*
 * Wraps an inflated network-card layout in a binding object with no bound variables. It exposes
 * seven child views as public fields and keeps the root CardView private. Every static inflate and
 * bind path ends in the constructor. The constructor uses sViewsWithIds to place each view at a
 * fixed slot of the array from mapBindings, then casts each slot to its field. mDirtyFlags is the
 * only mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralneno.eventee.R;

public class ViewNetworkCardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is the root card, so slots
     * 1 to 7 plus the root give the array size of 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.position, 3);
        sViewsWithIds.put(R.id.company, 4);
        sViewsWithIds.put(R.id.bio, 5);
        sViewsWithIds.put(R.id.edit_profile, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    /**
     * Starts at -1 so every bit is set, and the binding counts as pending until the first
     * executeBindings. After construction it is only ever set to 1 or 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView bio;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView company;
    @NonNull
    public final Button editProfile;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    private final CardView cardView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView position;

    public ViewNetworkCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 must equal the highest slot in sViewsWithIds plus one. A slot of 8 or more
        // would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bio = (TextView) bindings[5];
        this.close = (ImageView) bindings[7];
        this.company = (TextView) bindings[4];
        this.editProfile = (Button) bindings[6];
        this.image = (SimpleDraweeView) bindings[1];
        // The root view lands at slot 0. Clearing its plain tag removes the layout tag that bind
        // checks, so calling bind again on this same view would throw.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.name = (TextView) bindings[2];
        this.position = (TextView) bindings[3];
        // Stores this binding on the root under the library's own tag key, so
        // DataBindingUtil.getBinding can find it later.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewNetworkCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNetworkCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewNetworkCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_network_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewNetworkCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNetworkCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_network_card, null, false), bindingComponent);
    }

    @NonNull
    public static ViewNetworkCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNetworkCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_network_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNetworkCardBinding(bindingComponent, view);
    }
}
