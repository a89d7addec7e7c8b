/*
 * Binds the profile screen layout to a ProfileMvvm.ViewModel and keeps the two in step. The
 * constructor finds every view once and stores it in a field. setVm observes the view model and
 * sets a dirty bit. When the rebind runs, executeBindings reads the view model once and pushes
 * name, company, position, country, phone, email and bio text into the views, and shows or hides
 * the optional rows. In the other direction, three text watchers copy edits to bio, email and
 * phone back into vm.user, and four click callbacks route the social icons to the view model's
 * handlers. All of these share mDirtyFlags, a bitmask that is read and written only inside
 * synchronized(this).
 */
package com.ralneno.eventee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.ui.profile.detail.ProfileMvvm;

/**
 * Acts as its own click dispatcher: each OnClickListener created in the constructor calls back
 * into _internalCallbackOnClick with a fixed source id.
 */
public class ActivityProfileBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found only by resource id to their slots in the bindings array. Slots 0
     * to 15 are taken by views that carry binding expressions, so these start at 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.profile_scrollview, 18);
        sViewsWithIds.put(R.id.profile_top_layout, 19);
        sViewsWithIds.put(R.id.profile_avatar, 20);
        sViewsWithIds.put(R.id.social_icons, 21);
        sViewsWithIds.put(R.id.bio_contacts_layout, 22);
        sViewsWithIds.put(R.id.change_country, 23);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout bioContactsLayout;
    @NonNull
    public final android.widget.TextView changeCountry;
    @NonNull
    public final android.widget.ImageView facebook;
    @NonNull
    public final android.widget.ImageView linkedIn;
    /**
     * Container whose visibility follows vm.hasPhone(); it has no id, so it stays private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Container whose visibility follows vm.hasEmail().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView profileAvatar;
    @NonNull
    public final android.widget.TextView profileBio;
    @NonNull
    public final android.widget.TextView profileCompany;
    @NonNull
    public final android.widget.TextView profileCountry;
    @NonNull
    public final android.widget.LinearLayout profileCountryLayout;
    @NonNull
    public final android.widget.TextView profileEmail;
    @NonNull
    public final android.widget.ImageView profileFlag;
    @NonNull
    public final android.widget.TextView profileName;
    @NonNull
    public final android.widget.TextView profilePhone;
    @NonNull
    public final android.widget.TextView profilePosition;
    @NonNull
    public final android.support.v4.widget.NestedScrollView profileScrollview;
    @NonNull
    public final android.widget.LinearLayout profileTopLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout root;
    @NonNull
    public final android.widget.LinearLayout socialIcons;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView twitter;
    @NonNull
    public final android.widget.ImageView web;
    // two-way binding listeners writing edited text back to vm.user
    private android.databinding.InverseBindingListener profileBioandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the TextView's current text as a String, so the edit can be copied into the
            // model.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileBio);
            // vm
            ProfileMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.user
            Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;



            // If either the view model or its user is null, the edit is dropped and nothing is
            // written anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                if (vmUserJavaLangObjectNull) {




                    // Writes straight into the Profile without touching mDirtyFlags, so typing
                    // does not on its own schedule a rebind of the views.
                    vmUser.setBio(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for bio, but for the email field, using setEmail.
     */
    private android.databinding.InverseBindingListener profileEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileEmail);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileMvvm.ViewModel vm = mVm;
            // vm.user
            Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                if (vmUserJavaLangObjectNull) {



                    vmUser.setEmail(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back again, for the phone field, using setPhone.
     */
    private android.databinding.InverseBindingListener profilePhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(profilePhone);
            // vm.user
            Profile vmUser = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm
            ProfileMvvm.ViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                if (vmUserJavaLangObjectNull) {




                    vmUser.setPhone(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * May be null at any time; every reader below checks for null before calling into it.
     */
    @Nullable
    private ProfileMvvm.ViewModel mVm;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * The four click listeners carry source ids: mCallback7 is 1 (facebook), mCallback8 is 2
     * (twitter), mCallback9 is 3 (linkedIn) and mCallback10 is 4 (web).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    public ActivityProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only the view model is observed, in slot 0.
        super(bindingComponent, root, 1);
        // 24 is the total number of mapped views, slots 0 through 23; each cast below must match
        // the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[16];
        this.bioContactsLayout = (android.widget.LinearLayout) bindings[22];
        this.changeCountry = (android.widget.TextView) bindings[23];
        this.facebook = (android.widget.ImageView) bindings[4];
        // Clears the tag that located this view during mapBindings. Views found only by id, such
        // as appBar, are left as they are.
        this.facebook.setTag(null);
        this.linkedIn = (android.widget.ImageView) bindings[6];
        this.linkedIn.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.profileAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[20];
        this.profileBio = (android.widget.TextView) bindings[8];
        this.profileBio.setTag(null);
        this.profileCompany = (android.widget.TextView) bindings[2];
        this.profileCompany.setTag(null);
        this.profileCountry = (android.widget.TextView) bindings[10];
        this.profileCountry.setTag(null);
        this.profileCountryLayout = (android.widget.LinearLayout) bindings[9];
        this.profileCountryLayout.setTag(null);
        this.profileEmail = (android.widget.TextView) bindings[15];
        this.profileEmail.setTag(null);
        this.profileFlag = (android.widget.ImageView) bindings[11];
        this.profileFlag.setTag(null);
        this.profileName = (android.widget.TextView) bindings[1];
        this.profileName.setTag(null);
        this.profilePhone = (android.widget.TextView) bindings[13];
        this.profilePhone.setTag(null);
        this.profilePosition = (android.widget.TextView) bindings[3];
        this.profilePosition.setTag(null);
        this.profileScrollview = (android.support.v4.widget.NestedScrollView) bindings[18];
        this.profileTopLayout = (android.widget.LinearLayout) bindings[19];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.socialIcons = (android.widget.LinearLayout) bindings[21];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[17];
        this.twitter = (android.widget.ImageView) bindings[5];
        this.twitter.setTag(null);
        this.web = (android.widget.ImageView) bindings[7];
        this.web.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Schedules the first bind, which both attaches the listeners and writes the initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x2, and that bit
                // alone makes executeBindings both re-attach the listeners and refresh the values,
                // since the value mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the "vm" variable
        if (5 == variableId) {
            setVm((ProfileMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ProfileMvvm.ViewModel Vm) {
        // Moves the observation in slot 0 to the new view model, so its change notifications reach
        // onFieldChange with localFieldId 0. Passing null stops observing.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read all values but not re-attach the
            // listeners, which only bit 0x2 does.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm variable itself changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ProfileMvvm.ViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so every other id falls through and returns
            // false.
            case 0 :
                return onChangeVm((ProfileMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProfileMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is the catch-all "everything changed" id. Only that notification marks the
        // view model dirty; a notification for a single property id returns false and schedules
        // nothing.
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated then sets fresh bits and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCountry = null;
        com.ralneno.eventee.data.model.Profile vmUser = null;
        boolean vmHasPhone = false;
        java.lang.String vmUserPosition = null;
        boolean vmHasEmail = false;
        java.lang.String vmUserCompany = null;
        boolean vmHasPosition = false;
        java.lang.String vmUserEmail = null;
        java.lang.String vmUserName = null;
        boolean vmHasCountry = false;
        boolean vmHasCompany = false;
        java.lang.String vmUserPhone = null;
        ProfileMvvm.ViewModel vm = mVm;
        int vmHasPhoneVisibility = 0;
        java.lang.String vmUserBio = null;
        int vmHasEmailVisibility = 0;
        int vmHasCountryVisibility = 0;
        int vmHasCompanyVisibility = 0;
        int vmHasPositionVisibility = 0;

        // 0x3 means the view model was replaced or everything was invalidated; either way all
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // When vm is null, every has-flag stays false and every string stays null. All
                // optional rows are then hidden and all texts are cleared.
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                    // read vm.hasEmail
                    vmHasEmail = vm.hasEmail();
                    // read vm.hasPosition
                    vmHasPosition = vm.hasPosition();
                    // read vm.hasCompany
                    vmHasCompany = vm.hasCompany();
                    // read vm.hasCountry
                    vmHasCountry = vm.hasCountry();
                    // read vm.hasPhone
                    vmHasPhone = vm.hasPhone();
                    // read vm.country
                    vmCountry = vm.getCountry();
                }
            // Each has-flag sets one bit of a pair in the local copy: 0x800/0x400 for email,
            // 0x80/0x40 for position, 0x20/0x10 for company, 0x8/0x4 for country and 0x200/0x100
            // for phone.
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasEmail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasPosition) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasCompany) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasCountry) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasPhone) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A null user leaves every text null, so setText below clears the fields rather
                // than failing.
                if (vmUser != null) {
                    // read vm.user.position
                    vmUserPosition = vmUser.getPosition();
                    // read vm.user.company
                    vmUserCompany = vmUser.getCompany();
                    // read vm.user.email
                    vmUserEmail = vmUser.getEmail();
                    // read vm.user.name
                    vmUserName = vmUser.getName();
                    // read vm.user.phone
                    vmUserPhone = vmUser.getPhone();
                    // read vm.user.bio
                    vmUserBio = vmUser.getBio();
                }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, hasEmail false gives 8, so the
            // email container takes no space in the layout.
            vmHasEmailVisibility = ((vmHasEmail)) ? (0) : (8);
            vmHasPositionVisibility = ((vmHasPosition)) ? (0) : (8);
            vmHasCompanyVisibility = ((vmHasCompany)) ? (0) : (8);
            vmHasCountryVisibility = ((vmHasCountry)) ? (0) : (8);
            vmHasPhoneVisibility = ((vmHasPhone)) ? (0) : (8);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only when bit 0x2 is set, not on setVm. Each callback
            // reads mVm at click time, so it follows a later view model without being re-attached.
            this.facebook.setOnClickListener(mCallback7);
            this.linkedIn.setOnClickListener(mCallback9);
            // Installs a watcher that carries only the inverse listener; after each text change it
            // calls profileBioandroidTextAttrChanged.onChange so the edit reaches vm.user.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileBio, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileBioandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profilePhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profilePhoneandroidTextAttrChanged);
            this.twitter.setOnClickListener(mCallback8);
            this.web.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The phone container follows hasPhone, and at 425 the email container follows
            // hasEmail. The phone and email TextViews inside them get only their text.
            this.mboundView12.setVisibility(vmHasPhoneVisibility);
            this.mboundView14.setVisibility(vmHasEmailVisibility);
            // The setText adapter skips text that has not changed. That keeps a write-back from
            // the watcher from resetting the field and moving the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileBio, vmUserBio);
            this.profileCompany.setVisibility(vmHasCompanyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompany, vmUserCompany);
            // The country text comes from vm.getCountry(), not from the user, so it can show even
            // when vm.user is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileCountry, vmCountry);
            this.profileCountryLayout.setVisibility(vmHasCountryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, vmUserEmail);
            // The single country flag drives both the country row and the flag icon, so the two
            // always appear and disappear together.
            this.profileFlag.setVisibility(vmHasCountryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, vmUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhone, vmUserPhone);
            this.profilePosition.setVisibility(vmHasPositionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profilePosition, vmUserPosition);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralneno.eventee.ui.profile.detail.ProfileMvvm.ViewModel vm = mVm;



        // sourceId is the fixed id given to each listener in the constructor. Every branch ignores
        // the click when no view model is set.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onFacebookLayoutClick();
                }
                break;
            }
            // Id 3 belongs to mCallback9, the listener attached to the linkedIn icon.
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onLinkedinLayoutClick();
                }
                break;
            }
            // Id 2 belongs to mCallback8, the listener attached to the twitter icon.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onTwitterLayoutClick();
                }
                break;
            }
            // Id 4 belongs to mCallback10, the listener attached to the web icon.
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onWebLayoutClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which can be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_profile into root when attachToRoot is true and
        // returns the binding it creates for the inflated view.
        return android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned views are detached, then binds them through the
        // tag-checked bind overload.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProfileBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_profile carries the tag layout/activity_profile_0. A view from any
        // other layout fails here before any cast, and the message includes the tag that was
        // actually found.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which remaps all views and schedules a full first bind.
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
