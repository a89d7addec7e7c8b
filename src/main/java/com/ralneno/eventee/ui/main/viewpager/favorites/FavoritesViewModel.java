/*
 * Supplies the favorite lectures for the selected day from the repository and turns lecture taps
 * into navigation. The results are loaded by update() or lazily by the provider. The last listener
 * passed to update() is attached to whichever results get loaded. addChangeListener and
 * removeChangeListener act only on results that are already loaded.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FavoritesViewModel extends BaseViewModel<FavoritesMvvm.View> implements FavoritesMvvm.ViewModel, FavoritesAdapter.LectureClickListener {

    /**
     * Null until update() runs or the provider's getLectures is first called.
     */
    private RealmResults<Lecture> favoriteLecures;
    private SessionUtil sessionUtil;

    /**
     * Kept so that results loaded lazily can get the same listener.
     */
    private RealmChangeListener changeListener;

    @Inject
    public FavoritesViewModel(SessionUtil sessionUtil, EventeeRepo repo, EventeeApi api) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    private EventeeRepo repo;
    private EventeeApi api;

    @Override
    public void update(RealmChangeListener changeListener) {

        favoriteLecures = repo.getFavoritesbyDay(sessionUtil.getSelectedDay());
        this.changeListener = changeListener;
        favoriteLecures.addChangeListener(this.changeListener);
    }

    @Override
    public FavoritesAdapter.LectureProvider getProvider() {
        return provider;
    }

    @Override
    public boolean isStatic() {
        return sessionUtil.isBusiness();
    }


    FavoritesAdapter.LectureProvider provider = new FavoritesAdapter.LectureProvider() {
        @Override
        public RealmResults<Lecture> getLectures() {
            // The first access loads the selected day's favorites and, if update() already
            // supplied a listener, attaches it.
            if(favoriteLecures == null){
                favoriteLecures = repo.getFavoritesbyDay(sessionUtil.getSelectedDay());
                if(changeListener != null){
                    favoriteLecures.addChangeListener(changeListener);
                }
            }

            return favoriteLecures;
        }

        @Override
        public String getHallName(Long hallId) {
            // A lecture without a hall id gets an empty hall name.
            if (hallId != null)
                return repo.getBy(LectureHall.class, "id", hallId).getName();
            else return "";
        }

        @Override
        public String getTimezone() {
            return repo.getEventInfo().getTimezone();
        }
    };


    @Override
    public void addChangeListener(RealmChangeListener listener) {
        Logcat.d("adding listener");
        // Removing first keeps one registration per listener when this is called repeatedly, as
        // onResume does.
        if (favoriteLecures != null) {
            favoriteLecures.removeChangeListener(listener);
            favoriteLecures.addChangeListener(listener);
        }
    }

    @Override
    public void removeChangeListener(RealmChangeListener listener) {
        Logcat.d("removing listener");
        if (favoriteLecures != null) {
            favoriteLecures.removeChangeListener(listener);
        }
    }

    @Override
    public void onLectureClicked(Lecture lecture) {
        // Stores the id in the session before starting LectureActivity. The activity gets the id
        // wrapped by Parceler as its extra and 101 as the request code.
        sessionUtil.setLastClickedLecture(lecture.getId());
        navigator.get().startActivityForResult(LectureActivity.class, 101, Parcels.wrap(lecture.realmGet$id()));
    }
}
