/*
 * Connects the profile-edit screen's views to a ProfileEditMvvm.ViewModel in both directions. The
 * constructor finds the views, and executeBindings copies the view model's user fields, social
 * links and country into them. Inverse listeners copy what the user types in seven fields back
 * into the Profile returned by vm.getUser(). The bits in mDirtyFlags record what has changed:
 * setVm and notifications from the view model set one bit, invalidateAll sets another, and
 * executeBindings reads and clears them before it touches any view. The static inflate and bind
 * methods are the entry points that create an instance.
 */
package com.ralneno.eventee.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralneno.eventee.R;

/**
 * Holds one final field per view in the layout, plus the current view model and its dirty bits,
 * all of which executeBindings works from.
 */
public class ActivityProfileEditBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null for that argument.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; views that need no bound value are found
     * by id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 13 to 21 hold views found only by id, while slots 0 to 12 hold the root and the
        // views that receive bound values, so all 22 slots are filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.profile_scrollview, 15);
        sViewsWithIds.put(R.id.edit_Layout, 16);
        sViewsWithIds.put(R.id.change_photo, 17);
        sViewsWithIds.put(R.id.profile_edit_avatar, 18);
        sViewsWithIds.put(R.id.bio_contacts_layout, 19);
        sViewsWithIds.put(R.id.profile_country_layout, 20);
        sViewsWithIds.put(R.id.change_country, 21);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bioContactsLayout;
    @NonNull
    public final TextView changeCountry;
    @NonNull
    public final LinearLayout changePhoto;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final EditText facebookTw;
    @NonNull
    public final EditText linkedInTw;
    @NonNull
    public final EditText profileBio;
    @NonNull
    public final TextView profileCountry;
    @NonNull
    public final LinearLayout profileCountryLayout;
    @NonNull
    public final SimpleDraweeView profileEditAvatar;
    @NonNull
    public final EditText profileEditCompany;
    @NonNull
    public final ImageView profileEditFlag;
    @NonNull
    public final EditText profileEditName;
    @NonNull
    public final EditText profileEditPosition;
    @NonNull
    public final EditText profileEmail;
    @NonNull
    public final EditText profilePhone;
    @NonNull
    public final NestedScrollView profileScrollview;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText twitterTw;
    @NonNull
    public final EditText webTw;
    /**
     * Runs when the bio EditText's text changes: reads the text and writes it to
     * vm.getUser().setBio. If the view model or its user is null, the typed text is dropped, and
     * the view is not reset either.
     */
    private InverseBindingListener profileBioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.bio
            //         is vm.user.setBio((String) callbackArg_0)
            String vmUserBio = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileBio);
            // localize variables for thread safety
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;



            // The duplicate boolean pairs only mirror one another; what matters is that getUser is
            // called only when vm is non-null, and the setter only when the user is non-null.
            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                // The string is written straight into the Profile object; nothing in this class
                // requests a rebind here, so the screen changes only if the view model reports a
                // change itself.
                vmUser.setBio(((java.lang.String) (vmUserBio)));
            }
        }
    };
    /**
     * Same as the bio listener, but the company field goes to setCompany.
     */
    private InverseBindingListener profileEditCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.company
            //         is vm.user.setCompany((String) callbackArg_0)
            String vmUserCompany = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileEditCompany);
            // localize variables for thread safety
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;



            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setCompany(((java.lang.String) (vmUserCompany)));
            }
        }
    };
    /**
     * Same as the bio listener, but the name field goes to setName.
     */
    private InverseBindingListener profileEditNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.name
            //         is vm.user.setName((String) callbackArg_0)
            String vmUserName = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileEditName);
            // localize variables for thread safety
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;



            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setName(((java.lang.String) (vmUserName)));
            }
        }
    };
    /**
     * Same as the bio listener, but the position field goes to setPosition.
     */
    private InverseBindingListener profileEditPositionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.position
            //         is vm.user.setPosition((String) callbackArg_0)
            String vmUserPosition = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileEditPosition);
            // localize variables for thread safety
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;



            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setPosition(((java.lang.String) (vmUserPosition)));
            }
        }
    };
    /**
     * Same as the bio listener, but the email field goes to setEmail.
     */
    private InverseBindingListener profileEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.email
            //         is vm.user.setEmail((String) callbackArg_0)
            String vmUserEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileEmail);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;



            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setEmail(((java.lang.String) (vmUserEmail)));
            }
        }
    };
    /**
     * Same as the bio listener, but the phone field goes to setPhone.
     */
    private InverseBindingListener profilePhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.phone
            //         is vm.user.setPhone((String) callbackArg_0)
            String vmUserPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(profilePhone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;


            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setPhone(((java.lang.String) (vmUserPhone)));
            }
        }
    };
    /**
     * Same as the bio listener, but the web field goes to setWeb. The facebook, twitter, linkedIn
     * and country views get no such listener, so they only display values and edits to them never
     * reach the view model.
     */
    private InverseBindingListener webTwandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.user.web
            //         is vm.user.setWeb((String) callbackArg_0)
            String vmUserWeb = android.databinding.adapters.TextViewBindingAdapter.getTextString(webTw);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm
            com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
            // vm.user
            com.ralneno.eventee.data.model.Profile vmUser = null;
            // vm.user != null
            boolean vmUserJavaLangObjectNull = false;
            // vm.user != null
            boolean vmUserJavaLangObjectNull1 = false;


            vmJavaLangObjectNull = (vm) != (null);
            vmJavaLangObjectNull1 = vmJavaLangObjectNull;
            if (vmJavaLangObjectNull1) {

                vmUser = vm.getUser();

                vmUserJavaLangObjectNull = (vmUser) != (null);
                vmUserJavaLangObjectNull1 = vmUserJavaLangObjectNull;
            }
            if (vmUserJavaLangObjectNull1) {



                vmUser.setWeb(((java.lang.String) (vmUserWeb)));
            }
        }
    };
    /**
     * Stays null until setVm is called; while it is null every text view is set to null and the
     * flag is hidden.
     */
    @Nullable
    private com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel mVm;
    /**
     * Bit 0x1 means the view model was replaced or reported a change; bit 0x2 means invalidateAll,
     * which also installs the text watchers. The -1 start value is overwritten by the
     * invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed objects, here only the view model,
     * registered at local field id 0 in setVm.
     */
    public ActivityProfileEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the root's views into a 22-slot array, by binding tag for slots 0 to 12 and
        // through sViewsWithIds for 13 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[13];
        this.bioContactsLayout = (LinearLayout) bindings[19];
        this.changeCountry = (TextView) bindings[21];
        this.changePhoto = (LinearLayout) bindings[17];
        this.editLayout = (LinearLayout) bindings[16];
        this.facebookTw = (EditText) bindings[4];
        // The tags used to locate bound views are cleared once the views have been captured.
        this.facebookTw.setTag(null);
        this.linkedInTw = (EditText) bindings[6];
        this.linkedInTw.setTag(null);
        this.profileBio = (EditText) bindings[8];
        this.profileBio.setTag(null);
        this.profileCountry = (TextView) bindings[9];
        this.profileCountry.setTag(null);
        this.profileCountryLayout = (LinearLayout) bindings[20];
        this.profileEditAvatar = (SimpleDraweeView) bindings[18];
        this.profileEditCompany = (EditText) bindings[2];
        this.profileEditCompany.setTag(null);
        this.profileEditFlag = (ImageView) bindings[10];
        this.profileEditFlag.setTag(null);
        this.profileEditName = (EditText) bindings[1];
        this.profileEditName.setTag(null);
        this.profileEditPosition = (EditText) bindings[3];
        this.profileEditPosition.setTag(null);
        this.profileEmail = (EditText) bindings[12];
        this.profileEmail.setTag(null);
        this.profilePhone = (EditText) bindings[11];
        this.profilePhone.setTag(null);
        this.profileScrollview = (NestedScrollView) bindings[15];
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        this.twitterTw = (EditText) bindings[5];
        this.twitterTw.setTag(null);
        this.webTw = (EditText) bindings[7];
        this.webTw.setTag(null);
        // Root tag is set before invalidateAll so that the first rebind can take place.
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings both fills all views (0x2 is within the
        // 0x3 mask) and attaches the inverse text watchers.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2, so any pending 0x1 is dropped; this does no harm because
     * 0x2 alone passes the 0x3 check that reads from the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, meaning executeBindings has not yet consumed a
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and it is cast to the view model type; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * May be called with null, which clears the observation and makes the next rebind blank every
     * bound view.
     */
    public void setVm(@Nullable com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel Vm) {
        // Registers the new view model as the observable at local field 0, so its notifications
        // reach onFieldChange; this happens before mVm is assigned.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules a rebind with
        // bit 0x1 set.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Only local field 0, the view model, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the whole object and sets 0x1; a notification for any
     * other field id returns false and starts no rebind.
     */
    private boolean onChangeVm(com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * while views are updating sets new bits and leads to another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.getCountry()
        java.lang.String vmCountry = null;
        // vm.getFacebook()
        java.lang.String vmFacebook = null;
        // vm.user.bio
        java.lang.String vmUserBio = null;
        // vm.user.web
        java.lang.String vmUserWeb = null;
        // vm.user
        com.ralneno.eventee.data.model.Profile vmUser = null;
        // vm.getLinkedin()
        java.lang.String vmLinkedin = null;
        // vm.user.company
        java.lang.String vmUserCompany = null;
        // vm.user.email
        java.lang.String vmUserEmail = null;
        // vm.user.position
        java.lang.String vmUserPosition = null;
        // vm.user.name
        java.lang.String vmUserName = null;
        // vm.user.phone
        java.lang.String vmUserPhone = null;
        // vm.getTwitter()
        java.lang.String vmTwitter = null;
        // vm.hasCountry()
        boolean vmHasCountry = false;
        // vm
        com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm.ViewModel vm = mVm;
        // vm.hasCountry() ? View.VISIBLE : View.GONE
        int vmHasCountryViewVISIBLEViewGONE = 0;

        // Either bit (0x1 from the view model or 0x2 from invalidateAll) causes every value to be
        // read again; with a null vm every local keeps its null or false default.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    vmUser = vm.getUser();
                    vmFacebook = vm.getFacebook();
                    vmTwitter = vm.getTwitter();
                    vmHasCountry = vm.hasCountry();
                    vmLinkedin = vm.getLinkedin();
                    vmCountry = vm.getCountry();
                }
            // Bits 0x8 and 0x4 record the hasCountry result in the local copy only; the views are
            // updated through the visibility value computed below.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmHasCountry) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Reads the user fields only when the user is non-null; otherwise those texts stay
                // null and the EditTexts are set to null.
                if (vmUser != null) {
                    vmUserPosition = vmUser.getPosition();
                    vmUserWeb = vmUser.getWeb();
                    vmUserCompany = vmUser.getCompany();
                    vmUserEmail = vmUser.getEmail();
                    vmUserName = vmUser.getName();
                    vmUserPhone = vmUser.getPhone();
                    vmUserBio = vmUser.getBio();
                }
                // For example, hasCountry() true gives VISIBLE for the flag image, while false or
                // a null vm gives GONE.
                vmHasCountryViewVISIBLEViewGONE = ((vmHasCountry) ? (View.VISIBLE) : (View.GONE));
        }
        // Every bound view is written on each pass, both after setVm and after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // These setText calls go through the data binding adapter rather than the view
                // directly; this includes the EditTexts that have inverse listeners.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.facebookTw, vmFacebook);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.linkedInTw, vmLinkedin);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileBio, vmUserBio);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileCountry, vmCountry);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileEditCompany, vmUserCompany);
                // Only the flag image's visibility is bound; its image is not set here.
                this.profileEditFlag.setVisibility(vmHasCountryViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileEditName, vmUserName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileEditPosition, vmUserPosition);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, vmUserEmail);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhone, vmUserPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.twitterTw, vmTwitter);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.webTw, vmUserWeb);
        }
        // Only invalidateAll sets 0x2, so the watchers are attached on the first pass and after
        // each later invalidateAll, not after setVm.
        if ((dirtyFlags & 0x2L) != 0) {

                // Leaves the before, on and after callbacks null and passes only the inverse
                // listener, so each text change in these seven fields runs that listener.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileBio, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileBioandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileEditCompany, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileEditCompanyandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileEditName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileEditNameandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileEditPosition, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileEditPositionandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileEmailandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profilePhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profilePhoneandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.webTw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, webTwandroidTextAttrChanged);
        }
    }
    /**
     * Uses the default DataBindingComponent; the root and attachToRoot arguments go to the layout
     * inflater.
     */
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_profile_edit and returns this binding type for the
        // layout.
        return android.databinding.DataBindingUtil.<ActivityProfileEditBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the result through
        // bind.
        return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_profile_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is exactly the layout tag string; any other tag, including
     * null, throws a RuntimeException before the constructor runs.
     */
    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_profile_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
