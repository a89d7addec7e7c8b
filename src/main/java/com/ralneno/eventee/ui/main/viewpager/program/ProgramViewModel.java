/*
 * View model behind the program screen, reading day data from the repository by the session's
 * selected day. It makes a one-time scroll decision and opens lecture and break screens. Its main
 * work is toggling favorites on long click. Online, it calls the API first and changes the local
 * Favorite records, the lecture's flag and the cell's look only when the request succeeds.
 * Offline, it changes them at once and keeps offline markers on the Favorite record.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import android.text.TextUtils;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.FavoritesBody;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.pause.PauseActivity;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;
import com.ralneno.eventee.view.program.ProgramView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramViewModel extends BaseViewModel<ProgramMvvm.View> implements ProgramMvvm.ViewModel, ProgramView.LectureViewListener, ProgramView.BreakViewListener {
    private SessionUtil sessionUtil;
    private EventeeRepo repo;
    private EventeeApi api;

    private Long lastClickedLectureId;

    @Inject
    public ProgramViewModel(SessionUtil sessionUtil, EventeeRepo repo, EventeeApi api) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    @Override
    public EventData getEventData() {
        return repo.getEventData(sessionUtil.getSelectedDay());
    }

    @Override
    public EventInfo getEventInfo() {
        return repo.getEventInfo();
    }

    /**
     * Consumes the session's shouldScroll flag. While it is set, the first call returns
     * SCROLL_TO_TIME if the selected day is today, else SCROLL_TO_START. Both branches clear the
     * flag, so later calls return NO_SCROLL until something sets it again.
     */
    @Override
    public int shouldScroll() {
        Logcat.d("today ? " + isToday());
        Logcat.d("should ? " + sessionUtil.isShouldScroll());
        if (isToday() && sessionUtil.isShouldScroll()) {
            sessionUtil.setShouldScroll(false);
            Logcat.d("ret true");
            return ProgramView.SCROLL_TO_TIME;
        } else if (sessionUtil.isShouldScroll()) {
            sessionUtil.setShouldScroll(false);
            return ProgramView.SCROLL_TO_START;
        }

        return ProgramView.NO_SCROLL;
    }

    /**
     * The window is anchored at the event's start time, not at midnight. For example, with a start
     * at 10:00 UTC and selected day 2, the window runs from start plus 2 days at 10:00 to start
     * plus 3 days at 10:00. Both ends are excluded.
     */
    public boolean isToday() {
        EventInfo info = getEventInfo();
        DateTime current = DateUtil.getCurrentTimeUTC();
        DateTime start = info.getStart().plusDays(sessionUtil.getSelectedDay());
        DateTime end = info.getStart().plusDays(sessionUtil.getSelectedDay()).plusHours(24);

        return current.isAfter(start) && current.isBefore(end);
    }

    @Override
    public List<Favorite> getFavorites() {
        return repo.getAll(Favorite.class);
    }

    /**
     * With no Favorite for the lecture, a new one is created with the next id, passing offlineOnly
     * and false as the last two arguments. A record marked deletedOffline is revived by clearing
     * that mark, and any other existing record is left as it is. In every case the lecture's flag
     * is then set, inside a Realm transaction as managed objects require.
     */
    private void addFavorite(Lecture lecture, boolean offlineOnly) {
        Favorite fav = repo.getBy(Favorite.class, "lectureId", lecture.getId());

        if (fav == null) {
            repo.createOrUpdate(new Favorite(repo.getNewId(Favorite.class), lecture.getId(), sessionUtil.getUserId(), offlineOnly, false));
        } else if (fav.getDeletedOffline()) {
            repo.executeTransaction(realm -> {
                fav.setDeletedOffline(false);
            });
        }

        repo.executeTransaction(realm -> {
            lecture.setFavourite(true);
        });
    }

    /**
     * Offline, a favorite that was itself added offline is removed outright, while an older one is
     * only marked deletedOffline so the record stays. Online, every Favorite row with this lecture
     * id is deleted. Both paths then clear the lecture's flag.
     */
    private void deleteFavorite(Lecture lecture, boolean offlineOnly) {
        if (offlineOnly) {
            Favorite fav = repo.getBy(Favorite.class, "lectureId", lecture.getId());
            repo.executeTransaction(realm -> {
                if (fav.getAddedOffline()) {
                    fav.deleteFromRealm();
                } else {
                    fav.setDeletedOffline(true);
                }
            });
        } else {
            repo.deleteBy(Favorite.class, "lectureId", lecture.getId());
        }

        repo.executeTransaction(realm -> {
            Logcat.d("deleting favorite");
            lecture.setFavourite(false);
        });
    }

    @Override
    public void onClicked(long id, View view) {
        // Stored before navigating so that updateFavorite, called from the fragment's onResume,
        // can find this lecture on return.
        sessionUtil.setLastClickedLecture(id);
        navigator.get().startActivityForResult(LectureActivity.class, 101, Parcels.wrap(id));
        Logcat.d("onEventClick");
    }

    @Override
    public void onLongClicked(long id, View view) {
        // Looks the lecture up only among the selected day's lectures.
        final Lecture lecture = getEventData().getLectures().where().equalTo("id", id).findFirst();
        final View favoriteLayout = view.findViewById(R.id.event_favorite_indicator);
        final View background = view.findViewById(R.id.event_background);

        // Online, the request runs on the io scheduler and its result is handled on the main
        // thread. An error is only printed, leaving local data and the cell unchanged.
        if (NetworkUtils.isDeviceOnline(getContext())) {
            if (lecture.isFavourite()) {
                subscribe(api.deleteFavorites(Arrays.asList(lecture.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            deleteFavorite(lecture, false);
                            favoriteLayout.setVisibility(View.GONE);
                            background.setBackgroundColor(ResourceUtil.getColor(R.color.white));
                        }, Throwable::printStackTrace));
            } else {
                subscribe(api.createFavorites(new FavoritesBody(Arrays.asList(lecture.getId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            addFavorite(lecture, false);
                            favoriteLayout.setVisibility(View.VISIBLE);
                            background.setBackgroundColor(ResourceUtil.getColor(R.color.programFavoriteBackground));
                        }, Throwable::printStackTrace));
            }
        } else {
            // Offline, local data and the cell's indicator and background change immediately.
            if (lecture.isFavourite()) {
                deleteFavorite(lecture, true);
                favoriteLayout.setVisibility(View.GONE);
                background.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            } else {
                addFavorite(lecture, true);
                favoriteLayout.setVisibility(View.VISIBLE);
                background.setBackgroundColor(ResourceUtil.getColor(R.color.programFavoriteBackground));
            }
        }
    }

    @Override
    public void onBreakClicked(long id) {
        Pause pause = repo.getBy(Pause.class, "id", id);
        Logcat.d(pause.getDescription());
        // A break with an empty or null description opens no screen.
        if (!TextUtils.isEmpty(pause.getDescription())) {
            navigator.get().startActivityForResult(PauseActivity.class, 101, Parcels.wrap(pause.getId()));
        }
    }

    @Override
    public void updateFavorite() {
        // Pushes nothing until a lecture has been clicked and the selected day has data, and also
        // when the lecture is no longer found.
        if (sessionUtil.getLastClickedLecture() != null && repo.getEventData(sessionUtil.getSelectedDay()) != null) {
            Lecture lecture = repo.getBy(Lecture.class, "id", sessionUtil.getLastClickedLecture());
            if (lecture != null) {
                getView().updateFavorite(lecture);
            }
        }
    }
}
