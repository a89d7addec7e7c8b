package com.ralneno.eventee.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.ralneno.eventee.BR;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.injection.components.ActivityComponent;
import com.ralneno.eventee.injection.components.DaggerActivityComponent;
import com.ralneno.eventee.injection.modules.ActivityModule;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: the screen injects itself through activityComponent(), then
 * setAndBindContentView inflates the layout, sets the binding's "vm" variable and attaches the
 * view model. The subclass must implement its XMvvm.View.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends MvvmViewModel> extends AppCompatActivity {

    /**
     * Null until setAndBindContentView and again after onDestroy.
     */
    protected B binding;

    @Inject
    protected V viewModel;

    /**
     * Opened for this activity alone by the injection, closed in onDestroy.
     */
    @Inject
    protected Realm realm;

    private ActivityComponent mActivityComponent;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Built on the first call and kept, so later calls (e.g. fragmentManager()) see the same
     * per-activity objects as the injection did.
     */
    protected ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .appComponent(EventeeApp.appComponent)
                    .build();
        }
        return mActivityComponent;
    }

    @SuppressWarnings("unchecked")
    protected void setAndBindContentView(@LayoutRes int layoutId, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setVariable(BR.vm, viewModel);
        viewModel.attachView((MvvmView) this, savedInstanceState);
    }

    /**
     * Title in the text colour, navigation and overflow icons in the primary colour.
     */
    protected void setToolbarColor(Toolbar toolbar) {
        setToolbarColor(toolbar, R.color.textColor, R.color.colorPrimary);
    }

    /**
     * Colours the title (and subtitle) with titleColor and tints the navigation and overflow icons
     * with iconColor. Call it after the home button has been enabled.
     */
    protected void setToolbarColor(Toolbar toolbar, @ColorRes int titleColor, @ColorRes int iconColor) {
        int title = ContextCompat.getColor(this, titleColor);
        int icon = ContextCompat.getColor(this, iconColor);
        toolbar.setTitleTextColor(title);
        toolbar.setSubtitleTextColor(title);
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation.mutate().setColorFilter(icon, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(navigation);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(icon, PorterDuff.Mode.SRC_ATOP);
            toolbar.setOverflowIcon(overflow);
        }
    }

    /**
     * Tints the icon of every item of an inflated menu with the primary colour.
     */
    protected void setMenuItemColors(Menu menu) {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                menu.getItem(i).setIcon(icon);
            }
        }
    }

    /**
     * Keeps the subscription until the activity is destroyed, then unsubscribes it.
     */
    protected void subscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscriptions.unsubscribe();
        if (viewModel != null) {
            viewModel.detachView();
        }
        if (realm != null) {
            realm.close();
        }
        binding = null;
    }
}
