/*
 * Holds the digits typed on the PIN screen and, once four are entered, sends them with device
 * details and the messaging token to join the event. A successful join stores the event choice,
 * role and networking setting in the session, subscribes to that event's push topic, saves the
 * fetched event info to the local repository, sets the view's result and closes the screen. Any
 * failure in the chain clears the digits and asks the view to empty its dots and show a wrong-PIN
 * message.
 */
package com.ralneno.eventee.ui.pin;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralneno.eventee.common.C;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.DeviceUtils;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class PinViewModel extends BaseViewModel<PinMvvm.View> implements PinMvvm.ViewModel{

    @Inject
    EventeeApi api;
    @Inject
    EventeeRepo repo;
    @Inject
    SessionUtil sessionUtil;

    Long eventId;
    /**
     * Grows by one character per key press and is cleared only when the join chain fails.
     */
    String pin = "";

    @Inject
    PinViewModel() {
    }

    @Override
    public void update(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    public int onKayboardClicked(String character) {
        pin = pin + character;

        Logcat.d("PIN length " + pin.length());

        // Only a length of exactly 4 triggers the request, so presses that push the length past 4
        // send nothing.
        if (pin.length() == 4)
            joinEvent();

        return pin.length();
    }

    @Override
    public void joinEvent() {
        Logcat.e("FCM TOKEN " + FirebaseInstanceId.getInstance().getToken());

        JoinBody body = new JoinBody(

                DeviceUtils.getDeviceName(),
                DeviceUtils.getVersionOs(),
                "a",
                pin,
                FirebaseInstanceId.getInstance().getToken());

        subscribe(api.joinEvent(eventId, body)
                .flatMap(response -> {
                    // These session writes and the topic subscription happen before the event info
                    // request, and they stay in place if that request fails.
                    sessionUtil.chooseEvent(eventId);
                    sessionUtil.setRole(response.getRole());
                    sessionUtil.setNetworking(response.getNetworking());
                    FirebaseMessaging.getInstance().subscribeToTopic("event_" + eventId);
                    // The event id is read back from the session here, and the result is delivered
                    // on the Android main thread, so the success handler can update the view.
                    return api.getEventInfo(sessionUtil.getEventId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(response -> {
                    response.parseHashtags();
                    response.parseDatesIntoTimezone();
                    repo.createOrUpdate(response);

                    getView().setMyResult(C.RESULT_OK);
                    navigator.get().finishActivity();
                }, e -> {
                    // Resetting to empty restarts the count at zero, so the next four presses send
                    // a fresh join request.
                    pin = "";
                    getView().resetPin();
                    e.printStackTrace();
                    getView().showError(ResourceUtil.getString(R.string.global_error_description_wrong_pin));
                }));

    }
}
