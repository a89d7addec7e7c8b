/*
 * Opens the speaker screen for user 11 and checks its profile fields, the photo download, each
 * contact and social action, and adding the speaker to the device contacts. nextStarted reads the
 * started intents back one at a time, so each click is asserted before the next one starts. Adding
 * the contact happens in two halves: the add button only requests WRITE_CONTACTS, and the contact
 * is saved once the test grants the permission and delivers the result itself.
 */
package com.ralneno.eventee.ui.speaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.databinding.ActivitySpeakerBinding;
import com.ralneno.eventee.ui.ProgrammeTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A speaker's detail: PersonActivity in speaker mode, as the lecture screen opens it. */
public class PersonActivityTest extends ProgrammeTest {

    @Test
    public void speakerDetailOpensContactsAndSocialAndAddsTheContact() {
        sync();
        PersonActivity person = start(PersonActivity.class,
                intent(PersonActivity.class).putExtra("user_id", 11L).putExtra("mode", 2)).get();
        ActivitySpeakerBinding b = binding(person);
        assertEquals("Alice Novak", b.speakerName.getText().toString());
        assertEquals("Northwind CTO", b.speakerCompany.getText() + " " + b.speakerPosition.getText());
        assertEquals("Alice builds event platforms and speaks about scaling small teams.", b.speakerBio.getText().toString());
        assertEquals("Czechia", b.speakerCountry.getText().toString());
        assertEquals("+420 600 000 001 alice@example.com", b.speakerPhone.getText() + " " + b.speakerEmail.getText());
        // Waits until the avatar is set and the image has been requested exactly once, so a
        // repeated download would keep the condition false.
        settle("the photo", () -> b.speakerAvatar.getDrawable() != null && received("GET", "/images/alice.png") == 1);
        for (View icon : new View[]{b.facebook, b.twitter, b.linkedIn, b.web}) assertEquals(View.VISIBLE, icon.getVisibility());

        b.facebook.performClick();
        assertEquals("http://alice.novak", nextStarted().getDataString());
        b.web.performClick();
        assertEquals("https://example.com/alice", nextStarted().getDataString());
        b.emailLayout.performClick();
        // The email row starts an intent that wraps another; the wrapped one, in EXTRA_INTENT, is
        // the SENDTO intent carrying the address list.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"alice@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The permission is granted beforehand so that the phone click starts its intent at once;
        // the tel: URI keeps the number's spaces.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        b.phoneLayout.performClick();
        assertEquals("tel:+420 600 000 001", nextStarted().getDataString());

        // asked for the permission first, added once it is granted; the message is a snackbar
        List<String> messages = new ArrayList<>();
        // The message view is added to the root as a child, so recording each added child's text
        // captures it.
        b.root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) {
                messages.add(visibleText(child));
            }

            @Override public void onChildViewRemoved(View parent, View child) {
            }
        });
        b.addFab.performClick();
        assertEquals(Manifest.permission.WRITE_CONTACTS, shadowOf(person).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        // Robolectric records the permission request but never answers it, so the test grants the
        // permission and passes the result in directly.
        person.onRequestPermissionsResult(555, new String[]{Manifest.permission.WRITE_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        settle("the contact", () -> messages.contains("Contact saved\n"));
        // The operations applied to the contacts provider, read as one string, must contain the
        // name, phone, email, company and position.
        String contact = String.valueOf(shadowOf(person.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY));
        for (String value : new String[]{"Alice Novak", "+420 600 000 001", "alice@example.com", "Northwind", "CTO"}) {
            assertTrue(value, contact.contains(value));
        }
    }
}
