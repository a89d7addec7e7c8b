/*
 * Backs one day's single-hall program list. It merges the selected day's lectures and breaks into
 * one list sorted by start time, which the adapter pulls through the provider, and it reacts to
 * item taps and long presses. A tap opens the pause or lecture detail screen. A long press toggles
 * the lecture's favourite: when online, the remote API is called first and the local store is
 * updated after it succeeds; when offline, only the local store changes, with flags that record
 * the change. The event data, favourites lookup and isToday read the day from the session on each
 * call, while the merged list stays cached until fetchLectures rebuilds it.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.ralneno.eventee.databinding.ItemSingleHallBinding;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.pause.PauseActivity;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleProgramViewModel extends BaseViewModel<SingleProgramMvvm.View> implements SingleProgramMvvm.ViewModel,
        SingleProgramAdapter.LectureClickListener {

    SessionUtil sessionUtil;
    EventeeRepo repo;
    EventeeApi api;
    /**
     * Merged list of lectures and breaks. It is null until the provider or fetchLectures first
     * builds it, and the provider then reuses it until fetchLectures replaces it.
     */
    ArrayList<Lecture> lectures;
    /**
     * Builds and caches the merged list on the first request, so the adapter gets the same list
     * instance on later calls. It returns null while there is no event data for the selected day.
     */
    SingleProgramAdapter.LectureProvider provider = new SingleProgramAdapter.LectureProvider() {
        @Override
        public ArrayList<Lecture> getLectures() {
            if (lectures == null && getEventData() != null) {
                lectures = new ArrayList<>(getEventData().getLectures());
                // Each break is wrapped as a Lecture flagged as a break, carrying the pause id
                // rather than a lecture id, so that a tap can open the pause screen.
                for (Pause pause : getEventData().getBreaks()) {
                    Lecture lecture = new Lecture();
                    lecture.setPauseId(pause.getId());
                    lecture.setIsBreak(true);
                    lecture.setName(pause.getName());
                    lecture.setStartTimestamp(pause.getStartTimestamp());
                    lecture.setEndTimestamp(pause.getEndTimestamp());
                    lecture.setDescription(pause.getDescription());
                    lectures.add(lecture);
                }
                // Sorts by ascending start timestamp. For example, starts of 1000 and 900 give a
                // comparator result of 100, so the 900 item comes first. Collections.sort is
                // stable, so when starts are equal, lectures stay ahead of the breaks appended
                // after them.
                Collections.sort(lectures, (l1, l2) -> (int) (l1.getStartTimestamp() - l2.getStartTimestamp()));
            }
            return lectures;
        }

        @Override
        public String getTimezone() {
            if (repo.getEventInfo() != null) {
                return repo.getEventInfo().getTimezone();
            }
            return null;
        }
    };

    @Inject
    public SingleProgramViewModel(SessionUtil sessionUtil, EventeeRepo repo, EventeeApi api) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    @Override
    public EventData getEventData() {
        return repo.getEventData(sessionUtil.getSelectedDay());
    }

    @Override
    public void fetchLectures() {
        lectures = new ArrayList<>(getEventData().getLectures());
        for (Pause pause : getEventData().getBreaks()) {
            Lecture lecture = new Lecture();
            lecture.setPauseId(pause.getId());
            lecture.setIsBreak(true);
            lecture.setName(pause.getName());
            lecture.setStartTimestamp(pause.getStartTimestamp());
            lecture.setEndTimestamp(pause.getEndTimestamp());
            lecture.setDescription(pause.getDescription());
            lectures.add(lecture);
        }
        Collections.sort(lectures, (l1, l2) -> (int) (l1.getStartTimestamp() - l2.getStartTimestamp()));
    }



    @Override
    public SingleProgramAdapter.LectureProvider getProvider() {

        return provider;
    }

    @Override
    public void onLectureClicked(int position, Lecture lecture) {
        Logcat.d(DateFormat.is24HourFormat(getContext()));
        // A break opens the pause screen only when it has a description; tapping a break without
        // one does nothing. Both screens receive the id wrapped with Parcels and use request code
        // 101.
        if (lecture.isBreak()) {
            String description = lecture.realmGet$description();
            if (!TextUtils.isEmpty(description)) {
                navigator.get().startActivityForResult(PauseActivity.class, 101, Parcels.wrap(lecture.getPauseId()));
            }
        } else {
            navigator.get().startActivityForResult(LectureActivity.class, 101, Parcels.wrap(lecture.getId()));
        }
    }

    @Override
    public void onLongClicked(long id, ItemSingleHallBinding binding) {
        // Searches only the selected day's lectures for the id; if no lecture matches, the method
        // returns without changing anything.
        Lecture lecture = getEventData().getLectures().where().equalTo("id", id).findFirst();
        if (lecture == null) {
            return;
        }
        // Online, the server call runs on the io scheduler, and the local store and row are
        // updated on the main thread only after it succeeds; on error the stack trace is printed
        // and nothing changes. Offline, the change is applied locally at once with the offline
        // flag set.
        if (NetworkUtils.isDeviceOnline(getContext())) {
            if (lecture.isFavourite()) {
                subscribe(api.deleteFavorites(Arrays.asList(lecture.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    deleteFavorite(lecture, false);
                                    // The row's styling mirrors the new state: a removed favourite
                                    // gets a hidden indicator and a white background, and an added
                                    // one gets a visible indicator and the favourite background.
                                    binding.eventFavoriteIndicator.setVisibility(View.GONE);
                                    binding.itemWrapper.setBackgroundColor(ResourceUtil.getColor(R.color.white));
                                },
                                throwable -> throwable.printStackTrace()
                        ));
            } else {
                subscribe(api.createFavorites(new FavoritesBody(Arrays.asList(lecture.getId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    addFavorite(lecture, false);
                                    binding.eventFavoriteIndicator.setVisibility(View.VISIBLE);
                                    binding.itemWrapper.setBackgroundColor(ResourceUtil.getColor(R.color.programFavoriteBackground));
                                },
                                throwable -> throwable.printStackTrace()
                        ));
            }
        } else {
            if (lecture.isFavourite()) {
                deleteFavorite(lecture, true);
                binding.eventFavoriteIndicator.setVisibility(View.GONE);
                binding.itemWrapper.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            } else {
                addFavorite(lecture, true);
                binding.eventFavoriteIndicator.setVisibility(View.VISIBLE);
                binding.itemWrapper.setBackgroundColor(ResourceUtil.getColor(R.color.programFavoriteBackground));
            }
        }

    }

    /**
     * Creates a Favorite row for the lecture if none exists, marking it as added offline when
     * isOffline is true. If a row exists that was deleted offline, it clears that flag instead of
     * adding a second row. In every path the lecture itself is then marked favourite inside a
     * transaction.
     */
    private void addFavorite(Lecture lecture, boolean isOffline) {
        Favorite favorite = repo.getBy(Favorite.class, "lectureId", lecture.getId());
        if (favorite == null) {
            repo.createOrUpdate(new Favorite(repo.getNewId(Favorite.class), lecture.getId(), sessionUtil.getUserId(), isOffline, false));
        } else if (favorite.getDeletedOffline()) {
            repo.executeTransaction(realm -> favorite.setDeletedOffline(false));
        }
        repo.executeTransaction(realm -> lecture.setFavourite(true));

    }

    /**
     * Offline removal deletes a Favorite that was added offline outright; any other Favorite is
     * kept and flagged as deleted offline. Online removal deletes the local rows that match the
     * lecture id. Either way, the lecture is then unmarked inside a transaction.
     */
    private void deleteFavorite(Lecture lecture, boolean isOffline) {
        if (isOffline) {
            Favorite favorite = repo.getBy(Favorite.class, "lectureId", lecture.getId());
            repo.executeTransaction(realm -> {
                if (favorite.getAddedOffline()) {
                    favorite.deleteFromRealm();
                } else {
                    favorite.setDeletedOffline(true);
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
    public boolean isToday() {
        EventInfo eventInfo = repo.getEventInfo();
        DateTime now = DateUtil.getCurrentTimeUTC();
        DateTime dayStart = eventInfo.getStart().plusDays(sessionUtil.getSelectedDay());
        DateTime dayEnd = eventInfo.getStart().plusDays(sessionUtil.getSelectedDay()).plusHours(24);
        return now.isAfter(dayStart) && now.isBefore(dayEnd);
    }
}
