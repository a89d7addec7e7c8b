/*
 * Binds the fragment_networking layout to typed fields for its list, its empty-state views, the
 * meet button and the card overlay. Each factory reaches the constructor, which uses mapBindings
 * to sort the tagged view tree into nine slots and copies each slot into a field by index. Because
 * fields are filled by index, their order here need not follow slot order. Nothing in the layout
 * is bound to data: the dirty flag only marks that a pass is queued, and the pass just clears it.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;

/**
 * Views of fragment_networking: the matched-people list with its empty state, the button that opens
 * the card stack, and the card overlay with its reject and request buttons. No variables.
 */
public class FragmentNetworkingBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final com.yuyakaido.android.cardstackview.CardStackView cardStack;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final android.widget.Button meetBtn;
    @NonNull
    public final com.ralneno.eventee.view.EmptyViewRecyclerView recyclerView;
    @NonNull
    public final android.widget.Button reject;
    @NonNull
    public final android.widget.Button request;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0; the views with ids take slots 1 to 8.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_img, 3);
        sViewsWithIds.put(R.id.meet_btn, 4);
        sViewsWithIds.put(R.id.card_layout, 5);
        sViewsWithIds.put(R.id.card_stack, 6);
        sViewsWithIds.put(R.id.reject, 7);
        sViewsWithIds.put(R.id.request, 8);
    }

    /**
     * Starts as all ones. The constructor's invalidateAll leaves only the 0x1 full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentNetworkingBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 9 slots hold the root at 0 and the ids at 1 to 8. The count and the map above must
        // change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout. A changed type fails here with a
        // ClassCastException.
        this.cardLayout = (android.widget.LinearLayout) bindings[5];
        this.cardStack = (com.yuyakaido.android.cardstackview.CardStackView) bindings[6];
        this.emptyImg = (android.widget.ImageView) bindings[3];
        this.emptyLayout = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag has served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        this.meetBtn = (android.widget.Button) bindings[4];
        this.recyclerView = (com.ralneno.eventee.view.EmptyViewRecyclerView) bindings[1];
        this.reject = (android.widget.Button) bindings[7];
        this.request = (android.widget.Button) bindings[8];
        // Ties this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings only after the bit is set under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings clears the flag, for example from 0x1 after
            // construction.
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
        // Zero observed fields were passed to super, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under this lock, the same one invalidateAll and
            // hasPendingBindings take.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentNetworkingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for fragment_networking. With attachToRoot true the
        // tree is added to root.
        return android.databinding.DataBindingUtil.<FragmentNetworkingBinding>inflate(inflater, com.ralneno.eventee.R.layout.fragment_networking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNetworkingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and returned unattached.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.fragment_networking, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNetworkingBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkingBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_networking carries this tag. A view from another layout throws with
        // the tag it had.
        if (!"layout/fragment_networking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNetworkingBinding(bindingComponent, view);
    }
}
