/*
 * Holds the two speaker views shared by the default and wide-screen variants of the speaker row,
 * and leaves the choice of variant to the library. Every static factory resolves the layout by its
 * id through the library, which returns whichever concrete subclass matches the inflated or given
 * root. That subclass maps the views and passes them to the protected constructor.
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared base of the default and sw600dp variants of item_speaker, one speaker of a lecture.
 */
public abstract class ItemSpeakerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView lecturerImage;
    @NonNull
    public final android.widget.TextView lecturerName;

    /**
     * Called only from subclass constructors after they have mapped the views; the fields are
     * final, so the views must arrive here rather than be set later.
     */
    protected ItemSpeakerBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root, final int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView lecturerImage
        , android.widget.TextView lecturerName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lecturerImage = lecturerImage;
        this.lecturerName = lecturerName;
    }

    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the variant's binding from the inflated root's tag.
        return android.databinding.DataBindingUtil.<ItemSpeakerBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_speaker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Same library lookup with no parent and no attach, unlike the concrete bindings'
        // two-argument inflate, which checks one fixed tag itself.
        return android.databinding.DataBindingUtil.<ItemSpeakerBinding>inflate(inflater, com.ralneno.eventee.R.layout.item_speaker, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSpeakerBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the library's bind by layout id; the cast holds because both variants
        // extend this class.
        return (ItemSpeakerBinding) bind(bindingComponent, view, com.ralneno.eventee.R.layout.item_speaker);
    }
}
