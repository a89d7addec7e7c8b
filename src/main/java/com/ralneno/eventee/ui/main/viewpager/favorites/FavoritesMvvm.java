/*
 * Pairs the favorites view with its view model. The view model loads the selected day's favorites,
 * hands them out through a LectureProvider, and attaches or detaches Realm change listeners on
 * them.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.RealmChangeListener;

public interface FavoritesMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View> {
        void update(RealmChangeListener changeListener);
        FavoritesAdapter.LectureProvider getProvider();

        boolean isStatic();

        void addChangeListener(RealmChangeListener listener);

        void removeChangeListener(RealmChangeListener listener);
    }
}
