/*
 * Checks user 21's profile screen and its editor after a completed sync. The profile screen shows
 * the synced fields and opens the editor from its menu. In the editor, the test changes the name,
 * picks a country in the CountryPicker dialog and returns a photo through the camera file. Saving
 * sends all three to v1/me and updates the server's store and the local profile. Another test
 * covers the empty-name refusal and an offline save, which is kept locally and sent by the next
 * sync.
 */
package com.ralneno.eventee.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mukesh.countrypicker.CountryPicker;
import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.databinding.ActivityProfileBinding;
import com.ralneno.eventee.databinding.ActivityProfileEditBinding;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditViewModel;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The user's profile (ProfileActivity) and its editor (ProfileEditActivity), saved to v1/me. */
public class ProfileTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        logIn(21, false);
        // complete() waits for the sync, so the profile is in the local repository before any
        // screen reads it.
        complete(app().dataSynUtil().syncData());
    }

    @Test
    public void theProfileIsShownAndItsEditButtonOpensTheEditor() {
        // setup() takes the activity through create, start and resume, so the fields are already
        // filled.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ActivityProfileBinding b = binding(activity);
        assertEquals("Demo User", b.profileName.getText().toString());
        assertEquals("Example Ltd", b.profileCompany.getText().toString());
        assertEquals("I came to learn.", b.profileBio.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(ProfileEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEditedFieldsCountryAndPhotoAreSavedToMe() throws Exception {
        // The storage permission is granted before the editor is built, so the editor can go on to
        // the photo file without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        ActivityProfileEditBinding b = binding(activity);
        assertEquals("Demo User", b.profileEditName.getText().toString());
        b.profileEditName.setText("Demo Renamed");

        b.changeCountry.performClick();
        idle(100);
        // The picker is found by the fragment tag the editor gives it, spelled as here.
        CountryPicker picker = (CountryPicker) activity.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICEKR");
        // findList returns the picker's root view if it is a ListView, or a direct child that is
        // one.
        ListView list = findList(picker.getView());
        ArrayAdapter<?> countries = (ArrayAdapter<?>) list.getAdapter();
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItem(i).toString().equals("Germany")) {
                // performItemClick runs the list's click listener for the row at this position;
                // the null view is accepted for that call.
                list.performItemClick(null, i, i);
            }
        }
        assertEquals("Germany", b.profileCountry.getText().toString());

        // the photo comes from the camera's file, as a camera app writes it
        b.changePhoto.performClick();
        // The photo chooser is launched for a result; its intent is needed to deliver the result
        // below.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // An 8 by 8 bitmap is written as JPEG at quality 90 to the path the view model also reads,
        // standing for the camera's output.
        try (FileOutputStream out = new FileOutputStream(ProfileEditViewModel.getOutputMediaFile())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the editor must take the picture from the file
        // written above.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving goes over the network and the editor finishes when it completes, so the wait ends
        // on finishing.
        until("the save", activity::isFinishing);
        String sent = server.received("POST", "v1/me").get(0).body;
        // The photo is sent inline as a base64 JPEG data URI.
        assertTrue(sent, sent.contains("\"photo\":\"data:image/jpg;base64,"));
        assertEquals("Demo Renamed", server.store().user(21).profile.get("name").getAsString());
        // The picked country is saved as its two-letter code: Germany becomes DE.
        assertEquals("DE", server.store().user(21).profile.get("country").getAsString());
        // After the save, the local profile holds the photo address built from the user id.
        assertTrue(app().myRepo().getProfile().getPhoto().endsWith("/photos/21"));
    }

    @Test
    public void anEmptyNameIsRefusedAndAnOfflineSaveWaitsForTheSync() {
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        ActivityProfileEditBinding b = binding(activity);
        b.profileEditName.setText("");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // An empty name gets an error on the field, and the editor stays open.
        assertEquals("Name can not be empty", b.profileEditName.getError().toString());
        assertFalse(activity.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network is kept so it can be put back after the offline save.
        shadowOf(cm).setActiveNetworkInfo(null);
        b.profileEditName.setText("Offline Name");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // With no network, the save still closes the editor but keeps the profile locally, flagged
        // offline, without a request.
        assertTrue(activity.isFinishing());
        Profile kept = app().myRepo().getProfile();
        assertTrue(kept.isOffline());
        assertTrue(server.received("POST", "v1/me").isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, a full sync sends the offline profile, and the server then holds the new
        // name.
        complete(app().dataSynUtil().syncData());
        assertEquals("Offline Name", server.store().user(21).profile.get("name").getAsString());
    }

    /**
     * Searches one level deep only. It throws if neither the view nor a direct child is a
     * ListView, and it fails on the cast if the view is neither a list nor a ViewGroup.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }
}
