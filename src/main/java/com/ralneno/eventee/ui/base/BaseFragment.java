package com.ralneno.eventee.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.BR;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.injection.components.DaggerFragmentComponent;
import com.ralneno.eventee.injection.components.FragmentComponent;
import com.ralneno.eventee.injection.modules.FragmentModule;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import javax.inject.Inject;

/**
 * Base of the main screen's pages: the page injects itself in onCreate through
 * fragmentComponent(), and onCreateView returns setAndBindContentView, which binds the layout,
 * sets its "vm" variable and attaches the view model until the view is destroyed.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends MvvmViewModel> extends Fragment {

    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    protected B binding;

    @Inject
    protected V viewModel;

    /**
     * Whether the page is the one shown by its pager, as last told by setIsVisible.
     */
    protected boolean isVisibleToUser;

    private FragmentComponent mFragmentComponent;

    protected FragmentComponent fragmentComponent() {
        if (mFragmentComponent == null) {
            mFragmentComponent = DaggerFragmentComponent.builder()
                    .fragmentModule(new FragmentModule(this))
                    .appComponent(EventeeApp.appComponent)
                    .build();
        }
        return mFragmentComponent;
    }

    @SuppressWarnings("unchecked")
    protected View setAndBindContentView(LayoutInflater inflater, @Nullable ViewGroup container, @LayoutRes int layoutId, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setVariable(BR.vm, viewModel);
        viewModel.attachView((MvvmView) this, savedInstanceState);
        return binding.getRoot();
    }

    public void setIsVisible(boolean visible) {
        isVisibleToUser = visible;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            viewModel.detachView();
        }
        binding = null;
    }
}
