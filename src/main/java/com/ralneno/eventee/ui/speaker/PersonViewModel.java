/*
 * Holds the single person shown by PersonActivity and answers the screen's questions and actions
 * about them. update loads a Speaker or UserInfo record from the local repository by id and wraps
 * it in a Person. The field predicates each test one field for null or empty text and return false
 * when no person is loaded, and the composite ones combine them with OR. Click handlers turn the
 * email, phone and links into intents started through the navigator, or report a missing value
 * through the view's showMessage. addContact hands the fields to ContactUtil and reports the
 * outcome the same way.
 */
package com.ralneno.eventee.ui.speaker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ralneno.eventee.R;
import com.ralneno.eventee.common.PersonMode;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Person;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.ContactUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.util.Locale;

import javax.inject.Inject;

@PerActivity
public class PersonViewModel extends BaseViewModel<PersonMvvm.View>
    implements PersonMvvm.ViewModel {

  /**
   * Request code used by onPhoneLayoutClick when asking for CALL_PHONE.
   */
  public int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;

  /**
   * Null until update loads a record. addContact dereferences it without a check, so it needs a
   * loaded person.
   */
  private Person person;
  /**
   * Mirrors the mode passed to update. The activity saves it so a restore reloads the same kind of
   * record.
   */
  private PersonMode mode;

  Context context;
  Resources resources;
  EventeeApi api;
  EventeeRepo repo;
  SessionUtil sessionUtil;


  @Inject
  public PersonViewModel(@AppContext Context context, EventeeApi api, EventeeRepo repo,
                         SessionUtil sessionUtil,
                         Resources resources) {
    this.context = context;
    this.resources = resources;
    this.api = api;
    this.repo = repo;
    this.sessionUtil = sessionUtil;
  }

  @Override
  public void update(long speakerId, PersonMode mode) {
    // To avoid changing model if finishing
    if (!((PersonActivity) getView()).isFinishing()) {
      // getView() must be a PersonActivity for the cast above. When the activity is finishing,
      // neither mode nor person changes.
      this.mode = mode;

      // Only SPEAKER and USERINFO load a record. Any other mode leaves person as it was, which is
      // null on the first call.
      if (mode == PersonMode.SPEAKER) {
        Logcat.d(speakerId);
        // Looks the Speaker up by its id field, and the copy from the repository is wrapped in a
        // Person, so the screen works with Person whichever record type it came from.
        this.person = new Person(repo.copyFromRealm(repo.getBy(Speaker.class, "id", speakerId)));
      } else if (mode == PersonMode.USERINFO) {
        person = new Person(repo.copyFromRealm(repo.getBy(UserInfo.class, "id", speakerId)));
      }
    }
  }

  @Override
  public Person getPerson() {
    return person;
  }

  public void setPerson(Person person) {
    this.person = person;
  }

  @Override
  public PersonMode getMode() {
    return mode;
  }

  public void setMode(PersonMode mode) {
    this.mode = mode;
  }

  /**
   * True once a person is loaded. The activity checks it before reading the photo.
   */
  @Override
  public boolean speakerCheck() {
    return this.person != null;
  }

  @Override
  public boolean hasContent() {
    // Example: a person with only an email makes hasContacts true, so this is true and the content
    // area shows just the contacts section.
    return hasBio() || hasCountry() || hasContacts();
  }

  @Override
  public boolean hasBioOrNationality() {
    return hasBio() || hasCountry();
  }

  @Override
  public boolean hasBio() {
    return this.person != null && !TextUtils.isEmpty(this.person.getBio());
  }

  @Override
  public boolean hasEmail() {
    // Logs the email between quotes so empty or whitespace-only values stand out in the log.
    Logcat.d("\'" + (this.person != null ? this.person.getEmail() : null) + "\'");
    // TextUtils.isEmpty is true only for null or "", so a whitespace-only email still counts as
    // present.
    return this.person != null && !TextUtils.isEmpty(this.person.getEmail());
  }

  @Override
  public boolean hasSocial() {
    // One non-empty link among the four is enough, and the activity uses this to size the toolbar
    // and show the icon row.
    return hasFacebook() || hasLinkedIn() || hasTwitter() || hasWeb();
  }

  @Override
  public boolean hasFacebook() {
    if (this.person == null) {
      return false;
    }
    return !TextUtils.isEmpty(this.person.getFacebook());
  }

  @Override
  public boolean hasLinkedIn() {
    if (this.person == null) {
      return false;
    }
    return !TextUtils.isEmpty(this.person.getLinkedIn());
  }

  @Override
  public boolean hasTwitter() {
    if (this.person == null) {
      return false;
    }
    return !TextUtils.isEmpty(this.person.getTwitter());
  }

  @Override
  public boolean hasWeb() {
    if (this.person == null) {
      return false;
    }
    return !TextUtils.isEmpty(this.person.getWeb());
  }

  @Override
  public boolean hasContacts() {
    return hasPhone() || hasEmail();
  }

  @Override
  public boolean hasPhone() {
    return this.person != null && !TextUtils.isEmpty(this.person.getPhone());
  }

  @Override
  public boolean hasCompany() {
    return this.person != null && !TextUtils.isEmpty(this.person.getCompany());
  }

  @Override
  public boolean hasPosition() {
    return this.person != null && !TextUtils.isEmpty(this.person.getPosition());
  }

  @Override
  public boolean hasCountry() {
    return this.person != null && !TextUtils.isEmpty(this.person.getCountry());
  }

  @Override
  public String getCountry() {
    if (hasCountry()) {
      // Turns the stored country code into a display name in the default locale's language, e.g.
      // "FR" gives "France" under an English locale.
      return new Locale("", person.getCountry()).getDisplayCountry();
    } else {
      return "No country";
    }
  }

  @Override
  public void onEmailLayoutClick() {
    if (hasEmail()) {
      // The mailto: data limits handlers to email apps, and the address goes in EXTRA_EMAIL as a
      // one-element array.
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:")); // only email apps should handle this
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{person.getEmail()});
      Intent chooser = Intent.createChooser(intent, "Send Email");
      navigator.get().startActivity(chooser);
    }
  }

  @Override
  public void onGoogleLayoutClick() {

  }

  @Override
  public void onFacebookLayoutClick() {
    if (hasFacebook()) {
      String url = person.getFacebook();
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        url = "http://" + url;
      }
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      navigator.get().startActivity(i);
    } else {
      // A missing link is reported to the view instead of opening anything.
      getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_facebook));
    }
  }

  @Override
  public void onLinkedinLayoutClick() {
    // Uses the same scheme handling and fallback as onFacebookLayoutClick.
    if (hasLinkedIn()) {
      String url = person.getLinkedIn();
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        url = "http://" + url;
      }
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      navigator.get().startActivity(i);
    } else {
      getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_linkedin));
    }
  }

  @Override
  public void onTwitterLayoutClick() {
    // Uses the same scheme handling and fallback as onFacebookLayoutClick.
    if (hasTwitter()) {
      String url = person.getTwitter();
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        url = "http://" + url;
      }
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      navigator.get().startActivity(i);
    } else {
      getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_twitter));
    }
  }

  @Override
  public void onWebLayoutClick() {
    // Uses the same scheme handling and fallback as onFacebookLayoutClick.
    if (hasWeb()) {
      String url = person.getWeb();
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        url = "http://" + url;
      }
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      navigator.get().startActivity(i);
    } else {
      getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_webpage));
    }
  }

  @Override
  public void onPhoneLayoutClick() {
    if (hasPhone()) {
      if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
          != PackageManager.PERMISSION_GRANTED) {
        // Permission is requested again even when a rationale should be shown. After permission
        // is granted the user has to click again to place the call.
        // getContext() must be an Activity for this cast.
        ActivityCompat.requestPermissions((Activity) getContext(),
            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
      } else {
        // ACTION_CALL dials immediately without a confirmation screen, which is why CALL_PHONE is
        // checked first.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + person.getPhone()));
        navigator.get().startActivity(callIntent);
      }
    } else {
      getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_phone));
    }
  }

  @Override
  public void addContact(ContentResolver contentResolver) {
    // Each field is passed as stored, null or empty ones included. The outcome arrives
    // asynchronously through the listener.
    ContactUtil.addContact(contentResolver, person.getName(), person.getPhone(), person.getEmail(),
        person.getWeb(), person.getPhoto(), person.getCompany(), person.getPosition(), new ContactUtil.Listener() {
          @Override
          public void onSuccess() {
            // Success and failure each end in a message shown by the view.
            getView().showMessage(ResourceUtil.getString(R.string.speaker_dialog_title_contact_success));
          }

          @Override
          public void onFailure() {
            getView().showMessage(ResourceUtil.getString(R.string.speaker_error_title_add_contact));
          }
        });
  }
}
