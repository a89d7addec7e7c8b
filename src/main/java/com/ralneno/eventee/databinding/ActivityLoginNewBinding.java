/*
 * Binds the login screen layout to a LoginMvvm.ViewModel in both directions. Six text fields are
 * filled from the view model's getters, and every edit is written back through its setters. Four
 * buttons forward clicks to its email login, Facebook login, signup and password-reset actions.
 * The constructor locates all 38 views through mapBindings, creates click callbacks with ids 1 to
 * 4 and marks the binding for a full rebind. Setting or observing the view model ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those flags under the
 * same lock and pushes values to the views.
 */
package com.ralneno.eventee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback Listener so each of the four OnClickListener instances made in the
 * constructor routes its click back into _internalCallbackOnClick with its own source id.
 */
public class ActivityLoginNewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Null because this layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Maps layout view ids to slots in the bindings array for views found by id; slots 11 through 37
   * come from here, while slots 0 to 10 are the root and the views located by binding tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralneno.eventee.R.id.app_bar, 11);
    sViewsWithIds.put(com.ralneno.eventee.R.id.toolbar, 12);
    sViewsWithIds.put(com.ralneno.eventee.R.id.container, 13);
    sViewsWithIds.put(com.ralneno.eventee.R.id.loading_layout, 14);
    sViewsWithIds.put(com.ralneno.eventee.R.id.progress_bar, 15);
    sViewsWithIds.put(com.ralneno.eventee.R.id.content_layout, 16);
    sViewsWithIds.put(com.ralneno.eventee.R.id.variant_login, 17);
    sViewsWithIds.put(com.ralneno.eventee.R.id.login_email_layout, 18);
    sViewsWithIds.put(com.ralneno.eventee.R.id.login_pass_layout, 19);
    sViewsWithIds.put(com.ralneno.eventee.R.id.variant_signup, 20);
    sViewsWithIds.put(com.ralneno.eventee.R.id.signup_user_layout, 21);
    sViewsWithIds.put(com.ralneno.eventee.R.id.signup_email_layout, 22);
    sViewsWithIds.put(com.ralneno.eventee.R.id.signup_pass_layout, 23);
    sViewsWithIds.put(com.ralneno.eventee.R.id.variant_forgot_pass, 24);
    sViewsWithIds.put(com.ralneno.eventee.R.id.forgot_title, 25);
    sViewsWithIds.put(com.ralneno.eventee.R.id.forgot_subtitle, 26);
    sViewsWithIds.put(com.ralneno.eventee.R.id.forgot_pass_layout, 27);
    sViewsWithIds.put(com.ralneno.eventee.R.id.logo_layout, 28);
    sViewsWithIds.put(com.ralneno.eventee.R.id.logo, 29);
    sViewsWithIds.put(com.ralneno.eventee.R.id.forgot_img, 30);
    sViewsWithIds.put(com.ralneno.eventee.R.id.subcontent_layout, 31);
    sViewsWithIds.put(com.ralneno.eventee.R.id.subvariant_login, 32);
    sViewsWithIds.put(com.ralneno.eventee.R.id.forgot_tw, 33);
    sViewsWithIds.put(com.ralneno.eventee.R.id.bottom_line, 34);
    sViewsWithIds.put(com.ralneno.eventee.R.id.create_layout, 35);
    sViewsWithIds.put(com.ralneno.eventee.R.id.subvariant_signup, 36);
    sViewsWithIds.put(com.ralneno.eventee.R.id.tac, 37);
  }
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final android.view.View bottomLine;
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final android.widget.RelativeLayout contentLayout;
  /**
   * Root view of the layout, always taken from slot 0 of the bindings array.
   */
  @NonNull
  public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final android.widget.LinearLayout createLayout;
  @NonNull
  public final android.support.design.widget.TextInputEditText emailEt;
  @NonNull
  public final android.widget.Button facebookLoginBtn;
  @NonNull
  public final android.widget.Button forgotBtn;
  @NonNull
  public final android.support.design.widget.TextInputEditText forgotEmailEt;
  @NonNull
  public final android.widget.ImageView forgotImg;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout forgotPassLayout;
  @NonNull
  public final android.widget.TextView forgotSubtitle;
  @NonNull
  public final android.widget.TextView forgotTitle;
  @NonNull
  public final android.widget.TextView forgotTw;
  @NonNull
  public final android.widget.LinearLayout loadingLayout;
  @NonNull
  public final android.widget.Button loginBtn;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout loginEmailLayout;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout loginPassLayout;
  @NonNull
  public final android.widget.ImageView logo;
  @NonNull
  public final android.widget.RelativeLayout logoLayout;
  @NonNull
  public final android.support.design.widget.TextInputEditText passEt;
  @NonNull
  public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
  @NonNull
  public final android.widget.Button signupBtn;
  @NonNull
  public final android.support.design.widget.TextInputEditText signupEmailEt;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout signupEmailLayout;
  @NonNull
  public final android.support.design.widget.TextInputEditText signupPassEt;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout signupPassLayout;
  @NonNull
  public final com.ralneno.eventee.view.CustomTextInputLayout signupUserLayout;
  @NonNull
  public final android.support.design.widget.TextInputEditText signupUsernameEt;
  @NonNull
  public final android.widget.LinearLayout subcontentLayout;
  @NonNull
  public final android.widget.LinearLayout subvariantLogin;
  @NonNull
  public final android.widget.LinearLayout subvariantSignup;
  @NonNull
  public final android.widget.TextView tac;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.LinearLayout variantForgotPass;
  @NonNull
  public final android.widget.LinearLayout variantLogin;
  @NonNull
  public final android.widget.LinearLayout variantSignup;
  // variables
  @Nullable
  private com.ralneno.eventee.ui.login.LoginMvvm.View mView;
  /**
   * Current view model; each text watcher and click callback reads this field at the moment it
   * fires, so while it is null those events do nothing.
   */
  @Nullable
  private com.ralneno.eventee.ui.login.LoginMvvm.ViewModel mVm;
  /**
   * Each of these four callbacks is built once in the constructor with a source id (mCallback11 to
   * mCallback14 carry ids 1 to 4) and attached to a button during the first full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  @Nullable
  private final android.view.View.OnClickListener mCallback14;
  @Nullable
  private final android.view.View.OnClickListener mCallback11;
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  // listeners
  private android.databinding.InverseBindingListener emailEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs after each text change on emailEt and hands the current text to the view model as the
    // login email. If the view model then signals a change, the rebind's setText finds matching
    // contents and skips the write, so the field is not rewritten under the user.
    @Override
    public void onChange() {
      // Inverse of vm.loginEmail
      //         is vm.setLoginEmail((java.lang.String) InverseBindingAdapter.getTextString(emailEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEt);
      // Reads mVm into a local once so the null check and the setter call use the same reference.
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setLoginEmail(((java.lang.String) (inverseGetTextString)));
      }
    }
  };
  /**
   * Same pattern as the login email watcher, feeding forgotEmailEt's text to setForgotEmail; with
   * no view model the edit stays only in the view.
   */
  private android.databinding.InverseBindingListener forgotEmailEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.forgotEmail
      //         is vm.setForgotEmail((java.lang.String) InverseBindingAdapter.getTextString(forgotEmailEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotEmailEt);
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setForgotEmail(((java.lang.String) (inverseGetTextString)));
      }
    }
  };
  /**
   * Feeds passEt's text to setLoginPassword on every change.
   */
  private android.databinding.InverseBindingListener passEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.loginPassword
      //         is vm.setLoginPassword((java.lang.String) InverseBindingAdapter.getTextString(passEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(passEt);
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setLoginPassword(((java.lang.String) (inverseGetTextString)));
      }
    }
  };
  /**
   * Feeds signupEmailEt's text to setSignupEmail on every change.
   */
  private android.databinding.InverseBindingListener signupEmailEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.signupEmail
      //         is vm.setSignupEmail((java.lang.String) InverseBindingAdapter.getTextString(signupEmailEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(signupEmailEt);
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setSignupEmail(((java.lang.String) (inverseGetTextString)));
      }
    }
  };
  /**
   * Feeds signupPassEt's text to setSignupPassword on every change.
   */
  private android.databinding.InverseBindingListener signupPassEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.signupPassword
      //         is vm.setSignupPassword((java.lang.String) InverseBindingAdapter.getTextString(signupPassEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(signupPassEt);
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setSignupPassword(((java.lang.String) (inverseGetTextString)));
      }
    }
  };
  /**
   * Feeds signupUsernameEt's text to setSignupUsername on every change.
   */
  private android.databinding.InverseBindingListener signupUsernameEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.signupUsername
      //         is vm.setSignupUsername((java.lang.String) InverseBindingAdapter.getTextString(signupUsernameEt))
      java.lang.String inverseGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(signupUsernameEt);
      com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
      if (vm != null) {
        vm.setSignupUsername(((java.lang.String) (inverseGetTextString)));
      }
    }
  };

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction; invalidateAll
   * in the constructor then narrows it to the full-rebind bit 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Expects the root of the activity_login_new layout; bind checks the root tag before calling
   * this.
   */
  public ActivityLoginNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local field slots; slot 0 is the view model registered in
    // setVm and dispatched in onFieldChange.
    super(bindingComponent, root, 1);
    // Walks the view tree once and returns 38 slots, filled from binding tags for slots 0 to 10
    // and from sViewsWithIds for slots 11 to 37; each cast below must match the view type at its
    // slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[11];
    this.bottomLine = (android.view.View) bindings[34];
    this.container = (android.widget.RelativeLayout) bindings[13];
    this.contentLayout = (android.widget.RelativeLayout) bindings[16];
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clears the binding tag used to find this view; the same is done for each tagged view in
    // slots 1 to 10.
    this.coordinatorLayout.setTag(null);
    this.createLayout = (android.widget.LinearLayout) bindings[35];
    this.emailEt = (android.support.design.widget.TextInputEditText) bindings[1];
    this.emailEt.setTag(null);
    this.facebookLoginBtn = (android.widget.Button) bindings[4];
    this.facebookLoginBtn.setTag(null);
    this.forgotBtn = (android.widget.Button) bindings[10];
    this.forgotBtn.setTag(null);
    this.forgotEmailEt = (android.support.design.widget.TextInputEditText) bindings[9];
    this.forgotEmailEt.setTag(null);
    this.forgotImg = (android.widget.ImageView) bindings[30];
    this.forgotPassLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[27];
    this.forgotSubtitle = (android.widget.TextView) bindings[26];
    this.forgotTitle = (android.widget.TextView) bindings[25];
    this.forgotTw = (android.widget.TextView) bindings[33];
    this.loadingLayout = (android.widget.LinearLayout) bindings[14];
    this.loginBtn = (android.widget.Button) bindings[3];
    this.loginBtn.setTag(null);
    this.loginEmailLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[18];
    this.loginPassLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[19];
    this.logo = (android.widget.ImageView) bindings[29];
    this.logoLayout = (android.widget.RelativeLayout) bindings[28];
    this.passEt = (android.support.design.widget.TextInputEditText) bindings[2];
    this.passEt.setTag(null);
    this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[15];
    this.signupBtn = (android.widget.Button) bindings[8];
    this.signupBtn.setTag(null);
    this.signupEmailEt = (android.support.design.widget.TextInputEditText) bindings[6];
    this.signupEmailEt.setTag(null);
    this.signupEmailLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[22];
    this.signupPassEt = (android.support.design.widget.TextInputEditText) bindings[7];
    this.signupPassEt.setTag(null);
    this.signupPassLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[23];
    this.signupUserLayout = (com.ralneno.eventee.view.CustomTextInputLayout) bindings[21];
    this.signupUsernameEt = (android.support.design.widget.TextInputEditText) bindings[5];
    this.signupUsernameEt.setTag(null);
    this.subcontentLayout = (android.widget.LinearLayout) bindings[31];
    this.subvariantLogin = (android.widget.LinearLayout) bindings[32];
    this.subvariantSignup = (android.widget.LinearLayout) bindings[36];
    this.tac = (android.widget.TextView) bindings[37];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
    this.variantForgotPass = (android.widget.LinearLayout) bindings[24];
    this.variantLogin = (android.widget.LinearLayout) bindings[17];
    this.variantSignup = (android.widget.LinearLayout) bindings[20];
    // Marks the root as belonging to this binding so the binding can later be found from the view.
    setRootTag(root);
    // listeners
    mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Replaces the all-ones start value with just bit 0x4 and requests the first bind, so text and
    // listeners are set up even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because a full rebind covers the view-model bit too, since
        // executeBindings tests 0x5 for the text values.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is still waiting for executeBindings to clear it.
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
   * Dispatches a variable id to its setter: 5 sets the view model, 4 sets the view, and any other
   * id returns false so the caller knows this layout has no such variable. A wrongly typed object
   * throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setVm((com.ralneno.eventee.ui.login.LoginMvvm.ViewModel) variable);
    }
    else if (4 == variableId) {
      setView((com.ralneno.eventee.ui.login.LoginMvvm.View) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.ralneno.eventee.ui.login.LoginMvvm.ViewModel Vm) {
    // Moves the observation in local slot 0 to the new view model so its change notifications
    // reach onFieldChange; passing null drops the registration.
    updateRegistration(0, (com.ralneno.eventee.ui.login.LoginMvvm.ViewModel) Vm);
    this.mVm = Vm;
    synchronized(this) {
      // ORs in the bit so a pending full-rebind bit 0x4 is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 5 changed; the views themselves are refreshed
    // by the requestRebind that follows.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public com.ralneno.eventee.ui.login.LoginMvvm.ViewModel getVm() {
    return mVm;
  }
  /**
   * Only stores the reference; no dirty bit is set, no rebind is requested and executeBindings
   * does not read it.
   */
  public void setView(@Nullable com.ralneno.eventee.ui.login.LoginMvvm.View View) {
    this.mView = View;
  }
  @Nullable
  public com.ralneno.eventee.ui.login.LoginMvvm.View getView() {
    return mView;
  }

  /**
   * Called when an observed object reports a change; slot 0 is the only registered slot, so any
   * other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.ralneno.eventee.ui.login.LoginMvvm.ViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.ralneno.eventee.ui.login.LoginMvvm.ViewModel Vm, int fieldId) {
    // Only fieldId 0 marks the view model dirty; a notification for any other property id returns
    // false and triggers no rebind. Returning true lets the base class schedule the rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Pushes pending changes to the views. Example: after only setVm the flags are 0x1, so 0x1 & 0x5
   * is nonzero and the six texts refresh, while 0x1 & 0x4 is zero and the listeners are left as
   * they are; the first bind carries 0x4 and passes both tests.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means bits set while binding runs survive
    // for the next pass instead of being erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field names
    java.lang.String vmForgotEmail = null;
    java.lang.String vmLoginEmail = null;
    java.lang.String vmSignupUsername = null;
    java.lang.String vmSignupPassword = null;
    java.lang.String vmSignupEmail = null;
    java.lang.String vmLoginPassword = null;
    com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;

    // bit 0x1: vm changed, bit 0x4: full rebind
    if ((dirtyFlags & 0x5L) != 0) {
        // With no view model every local stays null, so all six fields are handed null below.
        if (vm != null) {
          vmForgotEmail = vm.getForgotEmail();
          vmLoginEmail = vm.getLoginEmail();
          vmSignupUsername = vm.getSignupUsername();
          vmSignupPassword = vm.getSignupPassword();
          vmSignupEmail = vm.getSignupEmail();
          vmLoginPassword = vm.getLoginPassword();
        }
    }
    // All six fields are written from values read in the same pass, so they reflect one snapshot
    // of the view model.
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEt, vmLoginEmail);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotEmailEt, vmForgotEmail);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.passEt, vmLoginPassword);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.signupEmailEt, vmSignupEmail);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.signupPassEt, vmSignupPassword);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.signupUsernameEt, vmSignupUsername);
    }
    // Watchers and click listeners are installed only on a full rebind; since they read mVm each
    // time they fire, a new view model takes effect without reinstalling them. The before, on and
    // after text callbacks are null, so only the inverse listener runs on each edit.
    if ((dirtyFlags & 0x4L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
      this.facebookLoginBtn.setOnClickListener(mCallback12);
      this.forgotBtn.setOnClickListener(mCallback14);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotEmailEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotEmailEtandroidTextAttrChanged);
      this.loginBtn.setOnClickListener(mCallback11);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passEtandroidTextAttrChanged);
      this.signupBtn.setOnClickListener(mCallback13);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupEmailEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupEmailEtandroidTextAttrChanged);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPassEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupPassEtandroidTextAttrChanged);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupUsernameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signupUsernameEtandroidTextAttrChanged);
    }
  }

  /**
   * Receives the source id given to each callback in the constructor: 1 from loginBtn, 2 from
   * facebookLoginBtn, 3 from signupBtn and 4 from forgotBtn, and calls the matching view-model
   * action. The clicked view is not used; with no view model or an unknown id the click does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
        if (vm != null) {
          vm.onEmailLogin();
        }
        break;
      }
      case 2: {
        com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
        if (vm != null) {
          vm.onFacebookLogin();
        }
        break;
      }
      case 3: {
        com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
        if (vm != null) {
          vm.onSignup();
        }
        break;
      }
      case 4: {
        com.ralneno.eventee.ui.login.LoginMvvm.ViewModel vm = mVm;
        if (vm != null) {
          vm.resetPassword();
        }
        break;
      }
    }
  }

  /**
   * Uses the default binding component and defers to the next overload.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_login_new under the given parent and returns the binding
    // for its root.
    return android.databinding.DataBindingUtil.<ActivityLoginNewBinding>inflate(inflater, com.ralneno.eventee.R.layout.activity_login_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then validates and wraps the root through bind, so
    // no parent's layout params are applied.
    return bind(inflater.inflate(com.ralneno.eventee.R.layout.activity_login_new, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull android.view.View view) {
    // Uses the default binding component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's root tag, so the slot casts in the
    // constructor never run against another layout; a view without a tag also fails and the
    // message shows null.
    if (!"layout/activity_login_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginNewBinding(bindingComponent, view);
  }
}
