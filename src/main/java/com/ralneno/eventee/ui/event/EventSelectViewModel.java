/*
 * Drives the event selection screen by serving the event list either from the local repository or
 * from the API, and by turning a chosen event or an entered code into a server join. A join
 * records the event, role and networking flag in the session before the main screen opens. The
 * join chains switch to the IO scheduler, deliver on the main thread and are handed to the
 * inherited subscribe. Logout either clears the session and returns to login, or, once overlay
 * mode is set, only finishes with a logout result.
 */
package com.ralneno.eventee.ui.event;

import android.content.Intent;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralneno.eventee.common.C;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.pin.PinActivity;
import com.ralneno.eventee.util.DeviceUtils;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class EventSelectViewModel extends BaseViewModel<EventSelectMvvm.View> implements EventSelectMvvm.ViewModel{

    @Inject
    EventeeApi api;
    @Inject
    EventeeRepo repo;
    @Inject
    SessionUtil sessionUtil;

    /**
     * In-memory list returned for non-fetch requests; it is filled from the repository only while
     * empty, so later calls return the same list until reloadEvents replaces it.
     */
    List<EventInfo> events = new ArrayList<>();
    /**
     * Selects the logout behavior; false until setOverlayMode is called.
     */
    boolean overlayMode = false;

    /**
     * Constructor called by Dagger.
     */
    @Inject
    EventSelectViewModel() {
    }

    @Override
    public Observable<List<EventInfo>> getEventInfos(boolean fetch) {
        // Non-fetch path: returns the in-memory list, loading a copy of all stored events first
        // whenever it is empty.
        if (!fetch) {
            if (events.isEmpty()) {
                events.addAll(repo.copyListFromRealm(repo.getAll(EventInfo.class)));
            }
            return Observable.just(events);
        } else {
            // Fetch path: normalizes hashtags and dates on each fetched event, then replaces the
            // stored events with the fetched ones before emitting.
            return api.getAllEvents(null).doOnNext(eventInfos -> {
                for (EventInfo eventInfo : eventInfos) {
                    eventInfo.parseHashtags();
                    eventInfo.parseDatesIntoTimezone();
                }
                // When a session event is set, its stored record is captured before the delete and
                // written back after the fetched list, so it survives the wipe even if the server
                // list lacks it.
                EventInfo choosen = null;
                if (sessionUtil.getEventId() != null) {
                    if (repo.getEventInfo() != null) {
                        choosen = repo.copyFromRealm(repo.getEventInfo());
                    }
                }
                // The whole table is cleared, so events the API no longer returns disappear
                // locally.
                repo.delete(EventInfo.class);
                repo.createOrUpdateList(eventInfos);
                if (choosen != null) {
                    repo.createOrUpdate(choosen);
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public void reloadEvents() {
        // Assigns the repository result directly, without the copy step used in getEventInfos, and
        // the next non-fetch call returns it as is.
        events = repo.getAll(EventInfo.class);
    }

    @Override
    public void joinEvent(EventInfo eventInfo) {
        // A locked event with no pin code on the object goes to the pin screen first, started for
        // result under PIN with the id in the event_id extra.
        if (eventInfo.isLocked() && TextUtils.isEmpty(eventInfo.getPin_code())) {
            // check the pin first
            Intent intent = new Intent(getContext(), PinActivity.class);
            intent.putExtra("event_id", eventInfo.getId());
            navigator.get().startActivityForResult(intent, EventSelectActivity.PIN);
        } else {
            // Logs only whether the messaging token exists, not its value; a null token is still
            // placed in the join body.
            Logcat.e("FCM TOKEN" + (FirebaseInstanceId.getInstance().getToken() != null ? " present" : " missing"));
            // Join body with device name, OS version, the fixed "a" value and no pin code.
            JoinBody body = new JoinBody(DeviceUtils.getDeviceName(),
                    DeviceUtils.getVersionOs(),
                    "a",
                    null,
                            FirebaseInstanceId.getInstance().getToken());
            // On a successful join the session switches to this event, stores role and networking,
            // and subscribes to the event's topic before the full event info is requested.
            subscribe(api.joinEvent(eventInfo.getId(), body).flatMap(response -> {
                sessionUtil.chooseEvent(eventInfo.getId());
                sessionUtil.setRole(response.getRole());
                sessionUtil.setNetworking(response.getNetworking());

                FirebaseMessaging.getInstance().subscribeToTopic("event_" + eventInfo.getId());
                return api.getEventInfo(sessionUtil.getEventId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }).subscribe(event -> {
                // The fetched event is normalized and stored, then the main screen opens as a
                // fresh task and this screen finishes.
                event.parseHashtags();
                event.parseDatesIntoTimezone();
                repo.createOrUpdate(event);
                Logcat.d("create or update "+event.getName());

                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction("OPEN_ON_DAY");
                navigator.get().startActivity(intent);
                navigator.get().finishActivity();
            }, throwable -> {
                        // A failure in either request resets the button and shows the access
                        // error; if only the second request failed, the session has already been
                        // switched.
                        getView().resetBtn();
                        throwable.printStackTrace();
                        getView().showError(ResourceUtil.getString(R.string.events_error_title_access));
                }));
        }
    }


    @Override
    public void joinEventByCode(String code) {
        // The event is stored before the join request is sent and chosen in the session once the
        // join succeeds. If the join fails, it stays stored but is not selected.
        subscribe(api.getEventByCode(code).flatMap(event -> {
            event.parseHashtags();
            event.parseDatesIntoTimezone();
            repo.createOrUpdate(event);
            // The topic is subscribed before the join is attempted, so the subscription stays even
            // when the join fails.
            FirebaseMessaging.getInstance().subscribeToTopic("event_" + event.getId());

            // Unlike joinEvent, the pin code carried by the fetched event is sent with the join.
            JoinBody body = new JoinBody(DeviceUtils.getDeviceName(),
                    DeviceUtils.getVersionOs(), "a",
                    event.getPin_code(),
                    FirebaseInstanceId.getInstance().getToken());

            return api.joinEvent(event.getId(),
                    body).doOnNext(response -> sessionUtil.chooseEvent(event.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }).subscribe(response -> {
                    sessionUtil.setRole(response.getRole());
                    sessionUtil.setNetworking(response.getNetworking());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setAction("OPEN_ON_DAY");
                    navigator.get().startActivity(intent);
                    navigator.get().finishActivity();
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed lookup and a failed join show the same access error.
                    getView().showError(ResourceUtil.getString(R.string.events_error_title_access));
                }
        ));
    }

    @Override
    public void leaveEvent(long eventId) {

    }

    @Override
    public void logout() {
        // In overlay mode the session is kept; the screen just finishes with RESULT_LOGOUT.
        if (!isOverlayMode()) {
            // Records the logout in Answers and the log, clears the session, then opens login with
            // is_logout set and asks the view to close every screen.
            Answers.getInstance().logCustom(new CustomEvent("logout from eventselect - user intent"));
            Logcat.e("logout from eventselect - user intent");
            sessionUtil.logOutUser();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("is_logout", true);
            navigator.get().startActivity(intent);
            getView().finishAll();
        } else {
            getView().setMyResult(C.RESULT_LOGOUT);
            navigator.get().finishActivity();
        }
    }

    public boolean isOverlayMode() {
        return overlayMode;
    }

    @Override
    public void setOverlayMode(boolean overlayMode) {
        this.overlayMode = overlayMode;
    }
}
