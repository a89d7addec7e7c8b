package com.ralneno.eventee.ui.base.viewmodel;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralneno.eventee.ui.base.view.MvvmView;

/**
 * View model side of a screen's contract. It is an Observable because the bindings register it as
 * their observed "vm" variable.
 */
public interface MvvmViewModel<V extends MvvmView> extends Observable {

    /**
     * Called once the binding exists; a non-null state means the screen is being recreated.
     */
    void attachView(V mvvmView, @Nullable Bundle savedInstanceState);

    void detachView();

    void saveInstanceState(@NonNull Bundle outState);

    void restoreInstanceState(@NonNull Bundle savedInstanceState);
}
