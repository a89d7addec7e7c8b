/*
 * Holds the break shown on the pause screen. update loads the Pause by id from the repository and,
 * when event info exists, formats its time span in the event's timezone; the getters then return
 * the cached pause and text. getTitle and getDescription read from the loaded pause, so update
 * must have found one before they are called.
 */
package com.ralneno.eventee.ui.pause;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import javax.inject.Inject;

@PerActivity
public class PauseViewModel extends BaseViewModel<PauseMvvm.View> implements PauseMvvm.ViewModel {

    SessionUtil sessionUtil;
    EventeeRepo repo;
    EventeeApi api;
    private Pause pause;
    private String time;

    @Override
    public void update(long pauseId) {
        // Skips loading while the attached view, cast to PauseActivity, is finishing; the cast
        // requires the view to be that activity.
        if (!((PauseActivity)getView()).isFinishing()) {
            pause = repo.getBy(Pause.class, "id", pauseId);
            EventInfo eventInfo = repo.getEventInfo();
            if (pause != null && eventInfo != null) {
                // If either the pause or the event info is missing, time keeps its previous value,
                // which is null before any successful load.
                time = DateUtil.getTimespanStringForZone(pause.getStart(), pause.getEnd(), eventInfo.getTimezone());
            }
        }
    }

    @Inject
    public PauseViewModel(SessionUtil sessionUtil, EventeeRepo repo, EventeeApi api){
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    @Override
    public Pause getPause() {
        return pause;
    }

    @Override
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getTitle() {
        return pause.getName();
    }

    @Override
    public String getDescription() {
        return pause.getDescription();
    }

}
