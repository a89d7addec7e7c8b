package com.ralneno.eventee.ui.base.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.view.MvvmView;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view, the navigator and the subscriptions started for that view. The view is
 * null before attachView and after detachView, and detachView ends every subscription.
 */
public abstract class BaseViewModel<V extends MvvmView> extends BaseObservable implements MvvmViewModel<V> {

    @Inject
    protected Provider<Navigator> navigator;

    private V mView;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(V mvvmView, @Nullable Bundle savedInstanceState) {
        mView = mvvmView;
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void detachView() {
        // clear() rather than unsubscribe(), so a view attached again can still subscribe.
        mSubscriptions.clear();
        mView = null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    public V getView() {
        return mView;
    }

    /**
     * The activity that shows the view: the view itself, or the activity of a fragment view.
     */
    public Context getContext() {
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getActivity();
        }
        return (Context) mView;
    }

    protected void subscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
