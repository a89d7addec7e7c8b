/*
 * Runs the main screen's logic. It reads event data from the local repository, fetches fresh event
 * info, feeds and networking users through the API, and writes those results to the repository
 * before the view reads them. The selected day, event id and user role live in SessionUtil, so
 * getSelectedDay, hasData and setFavorites all depend on the day set by setDay or by a syncData
 * pass. Network calls run on the io scheduler and are observed on the Android main thread. Beacon
 * scanning starts at most once, guarded by beaconInitialised, either inside initBeaconScan or
 * after the permission result reaches handleBeaconPermissions.
 */
package com.ralneno.eventee.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.R;
import com.ralneno.eventee.common.EventStatus;
import com.ralneno.eventee.common.MatchType;
import com.ralneno.eventee.common.UserRole;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.EventViews;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.Response.UsersToMatchResponse;
import com.ralneno.eventee.data.remote.body.AttendeeBody;
import com.ralneno.eventee.data.remote.body.FeedInteractBody;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.main.viewpager.MainAdapter;
import com.ralneno.eventee.util.DataSyncUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.beacon.BeaconScanManager;
import com.ralneno.eventee.util.beacon.BeaconScanService;
import com.ralneno.eventee.util.session.SessionUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Main view model implementation
 */
@PerActivity
public class MainViewModel extends BaseViewModel<MainMvvm.View> implements MainMvvm.ViewModel {

    /**
     * Set by field injection after the constructor has returned, so it is still null while the
     * constructor runs.
     */
    @Inject
    DataSyncUtil dataSyncUtil;
    /**
     * A one-shot request: the next syncData emission consumes it and resets it to false, whether
     * or not today falls inside the event.
     */
    boolean shouldShowToday = false;
    SessionUtil sessionUtil;
    EventeeRepo repo;
    EventeeApi api;
    /**
     * Captured in initBeaconScan and reused by handleBeaconPermissions, so the permission path
     * starts the service with the same UUID.
     */
    private String uuid;
    /**
     * Once this is true, both initBeaconScan and handleBeaconPermissions do nothing.
     */
    private Boolean beaconInitialised = false;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public MainViewModel(SessionUtil sessionUtil, EventeeRepo repo,
                         EventeeApi api) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    /**
     * Example: three halls with feeds on and networking off gives Program, Favorite, News and
     * Menu. With one hall, SingleHallProgram is set, so the Favorite bit is left out.
     */
    @Override
    public int getConfiguration() {
        int configuration = 0;
        configuration = configuration | (repo.getEventInfo().getHallCount() > 1 ? MainAdapter.FragmentType.Program.flag : MainAdapter.FragmentType.SingleHallProgram.flag);
        configuration = configuration | (((configuration & MainAdapter.FragmentType.SingleHallProgram.flag) == 0) ? MainAdapter.FragmentType.Favorite.flag : 0);
        EventInfo eventInfo = repo.getEventInfo();
        configuration = configuration | (eventInfo.isFeeds() || eventInfo.isTwitter() ? MainAdapter.FragmentType.News.flag : 0);
        configuration = configuration | (eventInfo.isNetworking() ? MainAdapter.FragmentType.Networking.flag : 0);
        configuration = configuration | MainAdapter.FragmentType.Menu.flag;
        return configuration;
    }

    /**
     * Uses the same hall count test as getConfiguration and returns 2 for more than one hall,
     * otherwise 1.
     */
    @Override
    public int getFeedScreenPosition() {
        return repo.getEventInfo().getHallCount() > 1 ? 2:1;
    }

    /**
     * Subscribes right away. On success it stores fresh event info and then restarts the flow at
     * LoginActivity with is_logout set, without calling sessionUtil.logOutUser. Errors are only
     * printed.
     */
    @Override
    public void refreshApp() {
        api.getEventInfo(sessionUtil.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Parsing happens before the write, so the stored record already holds parsed
                    // hashtags and dates in the event's timezone.
                    response.parseHashtags();
                    response.parseDatesIntoTimezone();
                    repo.createOrUpdate(response);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("is_logout", true);
                    navigator.get().startActivity(intent);
                    navigator.get().finishActivity();
                }, Throwable::printStackTrace);
    }

    @Override
    public rx.Observable getEventInfo() {
        // Nothing is fetched until the caller subscribes. The stream emits 1 once the repository
        // holds the new info. Because flatMap follows observeOn, the repository write runs on the
        // main thread.
        return api.getEventInfo(sessionUtil.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    response.parseHashtags();
                    response.parseDatesIntoTimezone();
                    repo.createOrUpdate(response);
                    return rx.Observable.just(1);
                });
    }

    @Override
    public boolean isEventSelected() {
        return sessionUtil.isEventChosen();
    }

    @Override
    public void setDay(int day) {
        sessionUtil.setSelectedDay(day);
    }

    @Override
    public void setShouldShowToday() {
        shouldShowToday = true;
    }

    /**
     * Counts one view of the current event. Views before the start are only stored locally. From
     * the start on, the during count goes up and both counts are posted to the API. Nothing is
     * counted when there is no event id or no stored event info.
     */
    @Override
    public void sendStatistics() {
        if (sessionUtil.getEventId() == null) {
            return;
        }
        EventInfo event = (repo.getEventInfo() != null) ? repo.copyFromRealm(repo.getEventInfo()) : null;
        if (event == null) {
            return;
        }

        long eventStart = event.getStart().getMillis();
        // The cutoff is the end timestamp plus one day, minus one millisecond, so views are still
        // counted for a day after the end.
        long eventEnd = event.getEnd().plusDays(1).getMillis() - 1;
        long now = DateTime.now().getMillis();
        if (now <= eventEnd) {
            EventViews views = repo.getBy(EventViews.class, "eventId", event.getId());
            EventViews pendingViews;
            // With no stored counters for this event, a new record is built with only its event id
            // set.
            if (views == null) {
                pendingViews = new EventViews();
                pendingViews.setEventId(event.getId());
            } else {
                pendingViews = repo.copyFromRealm(views);
            }
            // Before-event counts reach the server only inside the next post made during the
            // event.
            if (eventStart <= now) {
                Logcat.d("during");
                pendingViews.setViewsDuringEvent(pendingViews.getViewsDuringEvent() + 1);

                api.postAttendee(pendingViews.getEventId(), new AttendeeBody(pendingViews.getViewsBeforeEvent(), pendingViews.getViewsDuringEvent()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> Logcat.d("attendee sent"), Throwable::printStackTrace);

            } else {
                Logcat.d("before");
                pendingViews.setViewsBeforeEvent(pendingViews.getViewsBeforeEvent() + 1);
            }
            // The updated counters are written back in both branches, whether or not a post was
            // sent.
            repo.createOrUpdate(pendingViews);
        }

    }

    @Override
    public int getCurrentDay() {
        return sessionUtil.getSelectedDay();
    }

    /**
     * Gives a label for the selected day: the localized today, yesterday or tomorrow string,
     * otherwise the weekday name. Returns an empty string when there is no event info.
     */
    @Override
    public String getSelectedDay() {
        EventInfo eventInfo = repo.getEventInfo();
        if (eventInfo == null) {
            return "";
        }
        DateTime eventStart = eventInfo.getStart();
        int year = eventStart.getYear();
        // Example: a start on day 100 with offset 2 gives day 102; later days roll into the next
        // year.
        int dayOfYear = eventStart.getDayOfYear();
        DateTime selectedDate = new DateTime().withYear(year).withDayOfYear(dayOfYear).plusDays(getCurrentDay());
        // Today is midnight in the event's zone. Only the year and the day of year are compared
        // below, so the time parts don't matter.
        DateTime today = DateTime.now().withZone(DateTimeZone.forID(repo.getEventInfo().getTimezone())).withTimeAtStartOfDay();
        // The year is checked too, so the same day of year in another year doesn't count as a
        // match.
        if (selectedDate.getDayOfYear() == today.getDayOfYear() && selectedDate.getYear() == today.getYear()) {
            return ResourceUtil.getString(R.string.global_today);
        } else if (selectedDate.getDayOfYear() == today.minusDays(1).getDayOfYear() && selectedDate.getYear() == today.minusDays(1).getYear()) {
            return ResourceUtil.getString(R.string.global_yesterday);
        } else if (selectedDate.getDayOfYear() == today.plusDays(1).getDayOfYear() && selectedDate.getYear() == today.plusDays(1).getYear()) {
            return ResourceUtil.getString(R.string.global_tomorrow);
        } else {
            return selectedDate.toString("EEEE");
        }
    }

    @Override
    public boolean isTodaySelected() {
        return sessionUtil.isTodaySelected(repo.getEventInfo());
    }

    @Override
    public String getEventIcon() {
        EventInfo eventInfo = repo.getEventInfo();
        // With no event info the icon is null, not an empty string.
        if (eventInfo == null) {
            return null;
        }
        return eventInfo.getIcon();
    }

    @Override
    public int getNumberOfDays() {
        EventInfo eventInfo = repo.getEventInfo();
        if (eventInfo == null) {
            return 0;
        }
        // daysBetween counts whole days between the starts of both days, and the +1 includes both
        // ends. A start and end on the same day gives 1.
        return Days.daysBetween(eventInfo.getStart().withTimeAtStartOfDay(), eventInfo.getEnd().withTimeAtStartOfDay()).getDays() + 1;
    }

    @Override
    public rx.Observable syncData() {
        // The view is cast to Context, so it must be an Android Context. Offline, the method
        // returns a single 1 without syncing, and the shouldShowToday request stays pending.
        if (NetworkUtils.isDeviceOnline((Context) getView())) {
            return dataSyncUtil.syncData()
                    .doOnNext(trash -> {
                        // Example: the event runs from day 10 to day 14 in its zone and today is
                        // day 12, so passed is 2 and setDay(2) selects the third day. If today is
                        // outside that range, the selected day is left as it was.
                        if (shouldShowToday) {
                            shouldShowToday = false;
                            String timezone = repo.getEventInfo().getTimezone();
                            DateTime startDate = repo.getEventInfo().getStart().withZone(DateTimeZone.forID(timezone)).withTimeAtStartOfDay();
                            DateTime endDate = repo.getEventInfo().getEnd().withZone(DateTimeZone.forID(timezone)).withTimeAtStartOfDay();
                            DateTime today = DateTime.now().withZone(DateTimeZone.forID(timezone)).withTimeAtStartOfDay();
                            if (today.isEqual(startDate) || today.isEqual(endDate) || (today.isAfter(startDate) && today.isBefore(endDate))) {
                                // Whole days from the event's first day to today, both at the
                                // start of the day in the event zone.
                                int passed = Days.daysBetween(startDate, today).getDays();
                                // Clamps the offset so setDay never receives a negative day.
                                if (passed < 0) {
                                    passed = 0;
                                }
                                Logcat.d(passed);
                                setDay(passed);
                            }
                        }
                    });
        } else {
            return rx.Observable.just(1);
        }
    }

    @Override
    public boolean isErrorSync() {
        // This and the next two methods report state held in DataSyncUtil, so they reflect its
        // most recent sync.
        return dataSyncUtil.isErrorSync();
    }

    @Override
    public boolean isErrorDownload() {
        return dataSyncUtil.isErrorDownload();
    }


    @Override
    public String getErrorSyncMessage() {
        return dataSyncUtil.getErrorSyncMessage();
    }

    /**
     * Deletes every Favorite record, not only those of the selected day. Then, for each lecture of
     * the selected day, it sets the lecture's flag inside its own transaction and stores a new
     * Favorite that holds the flag and its negation.
     */
    @Override
    public void setFavorites(boolean isFavorite) {
        EventData eventData = repo.getEventData(sessionUtil.getSelectedDay());
        repo.delete(Favorite.class);
        for (Lecture lecture : eventData.getLectures()) {
            repo.executeTransaction(realm -> lecture.setFavourite(isFavorite));
            Favorite favorite = new Favorite(repo.getNewId(Favorite.class), lecture.getId(), sessionUtil.getUserId(), isFavorite, !isFavorite);
            repo.createOrUpdate(favorite);
        }

    }

    @Override
    public boolean hasData() {
        // Checks only the day currently selected in the session, not the event as a whole.
        return repo.getEventData(sessionUtil.getSelectedDay()) != null;
    }

    @Override
    public boolean checkEventInfo() {
        return repo.getEventInfo() != null;
    }

    /**
     * True only when the event status is not PUBLIC and the session role is ADMIN, OWNER or
     * SUPERADMIN.
     */
    @Override
    public boolean shouldShowRefresh() {
        Logcat.d(UserRole.ADMIN.getValue() + " " + repo.getEventInfo().getEventStatus());
        return repo.getEventInfo().getEventStatus() != EventStatus.PUBLIC &&
                (sessionUtil.getRole().equals(UserRole.ADMIN.getValue()) ||
                        sessionUtil.getRole().equals(UserRole.OWNER.getValue()) ||
                        sessionUtil.getRole().equals(UserRole.SUPERADMIN.getValue()));
    }

    /**
     * Records an analytics event, clears the session, opens LoginActivity with is_logout set, then
     * finishes the current activity.
     */
    @Override
    public void logout() {
        Answers.getInstance().logCustom(new CustomEvent("logout from main activity"));
        Logcat.e("logout from main activity");
        Logcat.e("logout from main activity");
        sessionUtil.logOutUser();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("is_logout", true);
        navigator.get().startActivity(intent);
        navigator.get().finishActivity();
    }

    @Override
    public void logout(Intent intent) {
        Answers.getInstance().logCustom(new CustomEvent("logout from main activity with intent - after data download failed"));
        Logcat.e("logout from main activity with intent - after data download failed");
        sessionUtil.logOutUser();
        navigator.get().startActivity(intent);
        navigator.get().finishActivity();
    }

    @Override
    public Observable getSentFeeds() {
        // Nothing is fetched until the caller subscribes. The feed list is stored in the
        // repository, then 1 is emitted.
        return api.getEventFeeds(sessionUtil.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    repo.createOrUpdateList(response);
                    return Observable.just(1);
                });
    }

    @Override
    public Observable getNetworking() {
        // Zips two requests and emits 1 once both have finished. Each request falls back to an
        // empty result on error, so one failure can't fail the zip. A failed request stores
        // nothing, because the fallback comes after the store step.
        return Observable.zip(api.getFriends(sessionUtil.getEventId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> {
                            for (UserInfo userInfo : response) {
                                // Friends are tagged MATCH and suggested users NONE before they
                                // are stored, so stored users keep the list they came from.
                                userInfo.setMatchType(MatchType.MATCH.getValue());
                            }
                            repo.createOrUpdateList(response);
                        })
                        .onErrorResumeNext(throwable -> Observable.just(new ArrayList<>())),
                api.getUsersToMatch(sessionUtil.getEventId(), 50L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> {
                            for (UserInfo userInfo : response.getUsers()) {
                                userInfo.setMatchType(MatchType.NONE.getValue());
                            }
                            repo.createOrUpdateList(response.getUsers());
                        })
                        .onErrorResumeNext(throwable -> Observable.just(new UsersToMatchResponse(0, new ArrayList<>()))),
                (t, u) -> {
                    return 1;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void interactFeed(long feedId) {
        // A feedId of -1 sends nothing. Any other id posts an interaction whose result is only
        // logged.
        if (feedId != -1) {
            api.interactFeed(feedId, new FeedInteractBody("c"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((feed) -> {
                        Logcat.d("interacted");
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public boolean isEventStatic() {
        // Answers from the session's business flag.
        return sessionUtil.isBusiness();
    }


    @Override
    public void setShouldScroll(boolean shouldScroll) {
        sessionUtil.setShouldScroll(shouldScroll);
    }

    @Override
    public String ordinal(int i) {
        String[] sufixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // Endings 11 to 13 always take "th". Examples: 13 gives "13th", 112 gives "112th", 101
        // gives "101st" and 22 gives "22nd". Expects i to be 0 or more, because Java's % keeps the
        // sign of i and its result indexes the array.
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                return i + sufixes[i % 10];
        }
    }

    @Override
    public List<Pair<String, Boolean>> getDayPickerItems() {
        // Builds one entry per event day, labelled like "Monday 3 Jun", with true on the entry
        // that matches today in the event's timezone. Returns an empty list when there is no event
        // info.
        EventInfo eventInfo = repo.getEventInfo();
        int numOfDays = getNumberOfDays();
        List<Pair<String, Boolean>> dates = new ArrayList<>();
        if (eventInfo == null) {
            return dates;
        }
        for (int i = 0; i < numOfDays; i++) {
            DateTime currentDate = eventInfo.getStart().plusDays(i);
            Logcat.d(DateTime.now().withZone(DateTimeZone.forID(eventInfo.getTimezone())).toString());
            Logcat.d(DateTime.now().withZone(DateTimeZone.forID(eventInfo.getTimezone())).getDayOfYear());
            Logcat.d(currentDate.toString());
            Logcat.d(currentDate.getDayOfYear());
            DateTime today = DateTime.now().withZone(DateTimeZone.forID(eventInfo.getTimezone()));
            // Compares the year and the day of year, as getSelectedDay does, so the time of day is
            // ignored.
            boolean isToday = today.getDayOfYear() == currentDate.getDayOfYear() && today.getYear() == currentDate.getYear();
            Logcat.d(isToday);
            dates.add(new Pair<>(currentDate.toString("EEEE d MMM"), isToday));
        }
        return dates;
    }

    @Override
    public void initBeaconScan () {
        // When the permission request is still pending, beaconInitialised stays false and
        // handleBeaconPermissions finishes the job later. With no UUID the service is told to stop
        // and the flag also stays false.
        if (!beaconInitialised) {
            Timber.d("beacon scan initialisation");
            uuid = repo.getEventInfo().getBeacon_uuid();
            if (uuid != null && !uuid.isEmpty()){
                if (!getView().requestBeaconPermissions()) {
                    beaconInitialised = true;
                    // If the device lacks beacon support, no service is started, but the flag is
                    // already true, so no later attempt is made.
                    if (handleBeaconSupport(true)) {
                        try {
                            ((Activity) getView()).startService(new Intent((Activity) getView(), BeaconScanService.class).putExtra("EXTRA_UUID", uuid));
                        } catch (Exception e) {
                            Timber.e("unable to start Beacon service");
                        }
                    }
                }
            }else{
                deactivateScanning();
            }
        }
    }

    /**
     * Sends the scan service an empty UUID. A failure to start the service is logged and not
     * rethrown.
     */
    private void deactivateScanning() {
        try {
            ((Activity) getView()).startService(new Intent((Activity) getView(), BeaconScanService.class).putExtra("EXTRA_UUID", ""));
        } catch (Exception e) {
            Timber.e("unable to deactivate Beacon service");
        }
    }

    @Override
    public void handleBeaconPermissions(boolean isGranted) {
        // The scan service starts only when permission was granted and the device supports
        // beacons; otherwise scanning is turned off. The flag is set in both cases.
        if (!beaconInitialised) {
            if (handleBeaconSupport(isGranted)) {
                try {
                    ((Activity) getView()).startService(new Intent((Activity) getView(), BeaconScanService.class).putExtra("EXTRA_UUID", uuid));
                } catch (Exception e) {
                    Timber.e("unable to start Beacon service");
                }
            } else {
                deactivateScanning();
            }
            beaconInitialised = true;
        }
    }

    @Override
    public void detachView() {
        // Pending disposables are cleared before the base class detaches the view.
        compositeDisposable.clear();
        super.detachView();
    }

    private Boolean handleBeaconSupport(Boolean isGranted) {
        // Skips the support check and returns false when permission was not granted.
        return isGranted ? BeaconScanManager.Companion.checkBeaconSupport(getContext()) : false;
    }
}
