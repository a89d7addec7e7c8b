/*
 * Dagger component that lives for one activity, scoped by PerActivity. It builds on AppComponent
 * for shared objects and adds the bindings from ActivityModule and ViewModelModule. Each listed
 * activity passes itself to its matching inject method to have its injected fields filled.
 */
package com.ralneno.eventee.injection.components;

import android.support.v4.app.FragmentManager;

import com.ralneno.eventee.injection.modules.ActivityModule;
import com.ralneno.eventee.injection.modules.ViewModelModule;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.about.AboutDetailActivity;
import com.ralneno.eventee.ui.chat.ChatActivity;
import com.ralneno.eventee.ui.event.EventSelectActivity;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.pause.PauseActivity;
import com.ralneno.eventee.ui.pin.PinActivity;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;
import com.ralneno.eventee.ui.questions.LiveQuestionsActivity;
import com.ralneno.eventee.ui.rating.RatingActivity;
import com.ralneno.eventee.ui.speaker.PersonActivity;

import dagger.Component;

/**
 * Through the dependency on AppComponent, only objects exposed by AppComponent's provision methods
 * can be used here, not every binding inside its modules.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, ViewModelModule.class}
)
public interface ActivityComponent {

    // Provision method that hands out the FragmentManager bound in this component's modules to
    // code that depends on it.
    FragmentManager fragmentManager();

    // Each inject overload fills the fields of exactly its declared activity type. Dagger picks
    // the overload by static type, so a subclass passed in only gets the fields of the declared
    // class.
    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(ProfileEditActivity profileEditActivity);

    void inject(PinActivity pinActivity);

    void inject(PersonActivity personActivity);

    void inject(ProfileActivity profileActivity);

    void inject(AboutDetailActivity aboutDetailActivity);

    void inject(LectureActivity lectureActivity);

    void inject(EventSelectActivity eventSelectActivity);

    void inject(ChatActivity chatActivity);

    void inject(LiveQuestionsActivity liveQuestionsActivity);

    void inject(PauseActivity pauseActivity);

    void inject(RatingActivity ratingActivity);
}
