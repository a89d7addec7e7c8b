/*
 * Binds the speaker screen layout to a PersonMvvm.ViewModel. The constructor maps the inflated
 * view tree into public view fields and four click callbacks. setVm stores and observes the view
 * model, and executeBindings copies the person's name, bio, company, phone, position, email and
 * the country into text views, showing or hiding the company and position views. A long of dirty
 * bits, guarded by synchronized(this), ties these steps together: setters and change notifications
 * set bits and ask for a rebind, and executeBindings takes and clears them in one locked step
 * before it touches any view. Clicks on the four social icons reach the view model through
 * _internalCallbackOnClick, keyed by callback id.
 */
package com.ralneno.eventee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Person;
import com.ralneno.eventee.ui.speaker.PersonMvvm;

/**
 * Also acts as the listener for its own OnClickListener callbacks, so each click comes back here
 * with the callback's numeric id.
 */
public class ActivitySpeakerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other bound layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; these
     * fill slots 12 to 28, while slots 0 to 11 hold the root and the views whose values or
     * listeners are bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.collapsing_layout, 13);
        sViewsWithIds.put(R.id.speaker_avatar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.title_toolbar, 16);
        sViewsWithIds.put(R.id.social_icons, 17);
        sViewsWithIds.put(R.id.speaker_scrollview, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.contacts_layout, 20);
        sViewsWithIds.put(R.id.phone_layout, 21);
        sViewsWithIds.put(R.id.email_layout, 22);
        sViewsWithIds.put(R.id.bio_layout, 23);
        sViewsWithIds.put(R.id.speaker_flag, 24);
        sViewsWithIds.put(R.id.empty_layout, 25);
        sViewsWithIds.put(R.id.empty_img, 26);
        sViewsWithIds.put(R.id.empty_tv, 27);
        sViewsWithIds.put(R.id.add_fab, 28);
    }
    // views
    @NonNull
    public final FloatingActionButton addFab;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bioLayout;
    @NonNull
    public final LinearLayout collapsingLayout;
    @NonNull
    public final LinearLayout contactsLayout;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final ImageView facebook;
    @NonNull
    public final ImageView linkedIn;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final LinearLayout socialIcons;
    @NonNull
    public final SimpleDraweeView speakerAvatar;
    @NonNull
    public final TextView speakerBio;
    @NonNull
    public final TextView speakerCompany;
    @NonNull
    public final TextView speakerCountry;
    @NonNull
    public final TextView speakerEmail;
    @NonNull
    public final ImageView speakerFlag;
    @NonNull
    public final TextView speakerName;
    @NonNull
    public final TextView speakerPhone;
    @NonNull
    public final TextView speakerPosition;
    @NonNull
    public final NestedScrollView speakerScrollview;
    @NonNull
    public final TextView titleToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView twitter;
    @NonNull
    public final ImageView web;
    // variables
    @Nullable
    private PersonMvvm.ViewModel mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The 1 passed to super is the count of observable slots; slot 0 is the one setVm registers
     * the view model in.
     */
    public ActivitySpeakerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 29 is the array size, covering slots 0 through 28; each cast below must match the view
        // type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.addFab = (FloatingActionButton) bindings[28];
        this.appBar = (AppBarLayout) bindings[12];
        this.bioLayout = (LinearLayout) bindings[23];
        this.collapsingLayout = (LinearLayout) bindings[13];
        this.contactsLayout = (LinearLayout) bindings[20];
        this.content = (LinearLayout) bindings[19];
        this.emailLayout = (LinearLayout) bindings[22];
        this.emptyImg = (ImageView) bindings[26];
        this.emptyLayout = (LinearLayout) bindings[25];
        this.emptyTv = (TextView) bindings[27];
        this.facebook = (ImageView) bindings[4];
        // Only views in slots 0 to 11 have their tags reset to null after mapping; views found by
        // id keep their tags.
        this.facebook.setTag(null);
        this.linkedIn = (ImageView) bindings[6];
        this.linkedIn.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[21];
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.socialIcons = (LinearLayout) bindings[17];
        this.speakerAvatar = (SimpleDraweeView) bindings[14];
        this.speakerBio = (TextView) bindings[10];
        this.speakerBio.setTag(null);
        this.speakerCompany = (TextView) bindings[2];
        this.speakerCompany.setTag(null);
        this.speakerCountry = (TextView) bindings[11];
        this.speakerCountry.setTag(null);
        this.speakerEmail = (TextView) bindings[9];
        this.speakerEmail.setTag(null);
        this.speakerFlag = (ImageView) bindings[24];
        this.speakerName = (TextView) bindings[1];
        this.speakerName.setTag(null);
        this.speakerPhone = (TextView) bindings[8];
        this.speakerPhone.setTag(null);
        this.speakerPosition = (TextView) bindings[3];
        this.speakerPosition.setTag(null);
        this.speakerScrollview = (NestedScrollView) bindings[18];
        this.titleToolbar = (TextView) bindings[16];
        this.toolbar = (Toolbar) bindings[15];
        this.twitter = (ImageView) bindings[5];
        this.twitter.setTag(null);
        this.web = (ImageView) bindings[7];
        this.web.setTag(null);
        // Links this binding to the root view after every field is assigned.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last so the first binding pass sees fully assigned fields and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether from invalidateAll, setVm or a change notice, counts as pending
        // until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((PersonMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Vm) puts the new view model in observable slot 0, so its change
     * notices arrive in onFieldChange with localFieldId 0. Bit 0x1 then makes the next pass reread
     * every value from it.
     */
    public void setVm(@Nullable PersonMvvm.ViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PersonMvvm.ViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PersonMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (fieldId 0) sets the vm bit and returns true. A notice for a
     * single property id returns false, so no rebind follows from it.
     */
    private boolean onChangeVm(PersonMvvm.ViewModel Vm, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
                        synchronized(this) {
                                    mDirtyFlags |= 0x1L;
                            }
                        return true;
                }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasPosition = false;
        java.lang.String personName = null;
        com.ralneno.eventee.data.model.Person person = null;
        // mVm is read once into a local, so every read in this pass uses the same view model even
        // if setVm runs meanwhile.
        com.ralneno.eventee.ui.speaker.PersonMvvm.ViewModel vm = mVm;
        java.lang.String personBio = null;
        java.lang.String personCompany = null;
        boolean hasCompany = false;
        java.lang.String personPhone = null;
        java.lang.String personPosition = null;
        java.lang.String personEmail = null;
        int perSonPositionVmHasPositionViewGONEViewVISIBLE = 0;
        int vmHasCompanyViewVISIBLEViewGONE = 0;
        java.lang.String country = null;

        // 0x3 covers the vm bit and the invalidate bit. For example, 0x2 after construction or 0x1
        // after setVm both enter this block, and 0x3 does when setVm runs before the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, hasPosition and hasCompany stay false and all values
                // stay null, so position and company end up GONE and every text is set to null.
                if (vm != null) {
                    // read vm.hasPosition
                    hasPosition = vm.hasPosition();
                    // read vm.person
                    person = vm.getPerson();
                    // read vm.hasCompany
                    hasCompany = vm.hasCompany();
                    // read vm.country
                    country = vm.getCountry();
                }
                // Bits 0x20 and 0x10 mark position shown or hidden, and 0x8 and 0x4 mark company
                // shown or hidden, but only in the local copy of the flags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasPosition) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasCompany) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read vm.hasPosition ? View.VISIBLE : View.GONE
                    perSonPositionVmHasPositionViewGONEViewVISIBLE = ((hasPosition) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Country comes from the view model itself, so it is still set when the view model
                // returns a null person and every person field stays null.
                if (person != null) {
                    // read vm.person.name
                    personName = person.getName();
                    // read vm.person.bio
                    personBio = person.getBio();
                    // read vm.person.company
                    personCompany = person.getCompany();
                    // read vm.person.phone
                    personPhone = person.getPhone();
                    // read vm.person.position
                    personPosition = person.getPosition();
                    // read vm.person.email
                    personEmail = person.getEmail();
                }
                    // read vm.hasCompany ? View.VISIBLE : View.GONE
                    vmHasCompanyViewVISIBLEViewGONE = ((hasCompany) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only when bit 0x2 is present, not on a view-model change alone.
            // Each callback looks up mVm at click time, so it keeps working after setVm without
            // being set again.
            this.facebook.setOnClickListener(mCallback1);
            this.linkedIn.setOnClickListener(mCallback3);
            this.twitter.setOnClickListener(mCallback2);
            this.web.setOnClickListener(mCallback4);
        }
        // Everything here uses values computed above. For a view model with hasCompany false, for
        // example, speakerCompany becomes GONE and still gets the company text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerBio, personBio);
            this.speakerCompany.setVisibility(vmHasCompanyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerCompany, personCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerCountry, country);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerEmail, personEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerName, personName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerPhone, personPhone);
            this.speakerPosition.setVisibility(perSonPositionVmHasPositionViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speakerPosition, personPosition);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean atVmNotNull ;
        // sourceId is the id each callback got in the constructor; any id other than 1 to 4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                atVmNotNull = false;
                // vm
                com.ralneno.eventee.ui.speaker.PersonMvvm.ViewModel vm = mVm;
                // vm != null
                atVmNotNull = (vm) != (null);
                // A click before setVm, or after setVm(null), is ignored here and in the three
                // cases below.
                if (atVmNotNull) {




                    vm.onFacebookLayoutClick();
                }
                break;
            }
            case 2: {
                // vm != null
                atVmNotNull = false;
                // vm
                com.ralneno.eventee.ui.speaker.PersonMvvm.ViewModel vm = mVm;
                // vm != null
                atVmNotNull = (vm) != (null);
                if (atVmNotNull) {




                    vm.onTwitterLayoutClick();
                }
                break;
            }
            case 3: {
                // vm != null
                atVmNotNull = false;
                // vm
                com.ralneno.eventee.ui.speaker.PersonMvvm.ViewModel vm = mVm;
                // vm != null
                atVmNotNull = (vm) != (null);
                if (atVmNotNull) {




                    vm.onLinkedinLayoutClick();
                }
                break;
            }
            case 4: {
                // vm != null
                atVmNotNull = false;
                // vm
                com.ralneno.eventee.ui.speaker.PersonMvvm.ViewModel vm = mVm;
                // vm != null
                atVmNotNull = (vm) != (null);
                if (atVmNotNull) {




                    vm.onWebLayoutClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.activity_speaker into root, attaching it only
        // when attachToRoot is true, and returns the binding cast to this type.
        return (ActivitySpeakerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_speaker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // there also applies to this path.
        return bind(inflater.inflate(R.layout.activity_speaker, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySpeakerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the activity_speaker layout tag. Any other view, including a null
        // tag, throws RuntimeException instead of mapping the wrong tree.
        if (!"layout/activity_speaker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpeakerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
