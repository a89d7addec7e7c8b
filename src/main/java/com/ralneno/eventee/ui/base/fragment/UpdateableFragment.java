package com.ralneno.eventee.ui.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.ui.base.Updateable;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;
import com.ralneno.eventee.util.UpdateManager;

import javax.inject.Inject;

/**
 * A page that UpdateManager refreshes. It is subscribed while its view exists, so update() always
 * finds a binding; a page created after the first sync is updated as soon as it subscribes.
 */
public abstract class UpdateableFragment<B extends ViewDataBinding, V extends MvvmViewModel>
        extends BaseFragment<B, V> implements Updateable {

    /**
     * Public because the pages' injectors, in other packages, set it directly.
     */
    @Inject
    public UpdateManager mUpdateManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUpdateManager.subscribe(this);
    }

    @Override
    public void onDestroyView() {
        mUpdateManager.unsubscribe(this);
        super.onDestroyView();
    }
}
