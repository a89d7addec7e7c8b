/*
 * Defines the contract for the person screen. The view only has to show messages. The view model
 * loads a person by id and mode, exposes has* predicates that the view uses to show or hide
 * sections, handles clicks on contact and social entries, and writes the person to the device
 * contacts.
 */
package com.ralneno.eventee.ui.speaker;

import android.content.ContentResolver;

import com.ralneno.eventee.common.PersonMode;
import com.ralneno.eventee.data.model.Person;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

public interface PersonMvvm extends MvvmView {

  interface View extends MvvmView {
    void showMessage(String message);
  }

  interface ViewModel extends MvvmViewModel<View> {

    /**
     * Must run before the other methods, since they read the person it loads.
     */
    void update(long speakerId, PersonMode mode);

    PersonMode getMode();

    Person getPerson();

    boolean speakerCheck();

    boolean hasContent();

    boolean hasBioOrNationality();

    boolean hasBio();

    boolean hasEmail();

    boolean hasPhone();

    boolean hasContacts();

    boolean hasFacebook();

    boolean hasLinkedIn();

    boolean hasTwitter();

    boolean hasWeb();

    boolean hasSocial();

    boolean hasCompany();

    boolean hasPosition();

    boolean hasCountry();

    String getCountry();

    void onEmailLayoutClick();

    void onFacebookLayoutClick();

    void onGoogleLayoutClick();

    void onLinkedinLayoutClick();

    void onTwitterLayoutClick();

    void onWebLayoutClick();

    void onPhoneLayoutClick();

    void addContact(ContentResolver contentResolver);
  }

}
