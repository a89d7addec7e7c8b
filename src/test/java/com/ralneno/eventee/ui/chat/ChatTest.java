/*
 * Seeds the test server so user 22 is a friend of user 21 with one message already sent, logs in
 * as 21 and completes a sync, then drives ChatActivity for user 22. Stored, sent and pushed
 * messages show up in the list. Once the network reports disconnected, a snackbar says so, and a
 * send keeps the typed text without queuing a service. The second test opens the partner's page
 * from the chat menu and checks that a partner id with no stored user opens nothing. Services the
 * activity starts are run by hand with runStartedServices and stopped after each test.
 */
package com.ralneno.eventee.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityChatBinding;
import com.ralneno.eventee.ui.speaker.PersonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The chat with a friend (ChatActivity over SocketIOService), and the friend's page from its menu. */
public class ChatTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        server.store().user(21).swipes.put(22L, 1); // Eva wants to meet everyone: a friend
        server.chatMessage(22, 21, "Hi from Eva");
        logIn(21, false);
        // The sync is completed before any chat opens, so the partner's stored user exists for the
        // title check and the profile page below.
        complete(app().dataSynUtil().syncData());
    }

    @After
    public void tearDown() {
        // Stops the services started during the test, so the chat service from one test does not
        // carry over into the next.
        stopServices();
    }

    @Test
    public void storedSentAndReceivedMessagesAreShownAndOfflineIsTold() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("user_id", 22L)).setup().get();
        ActivityChatBinding b = binding(chat);
        assertEquals("Eva Black", chat.getTitle().toString());
        // In Robolectric, services the activity starts are only queued; they run here, before the
        // wait for the stored message.
        runStartedServices();
        until("the stored message", () -> visibleText(b.chatRecycler).contains("Hi from Eva"));

        b.questionEt.setText("Hello Eva");
        b.send.performClick();
        runStartedServices();
        until("the sent message", () -> visibleText(b.chatRecycler).contains("Hello Eva"));
        // Index 1, because the message seeded in setUp sits at index 0 of the store's message
        // list.
        assertEquals("Hello Eva", server.store().messages.get(1).get("message").getAsString());
        assertEquals(22, server.store().messages.get(1).get("to_user_id").getAsLong());

        server.chatMessage(22, 21, "How was the keynote?");
        until("the received message", () -> visibleText(b.chatRecycler).contains("How was the keynote?"));

        ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports Wi-Fi as disconnected and then broadcasts the connectivity change so the
        // activity reacts; idle(100) gives the snackbar time to appear.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        chat.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals(chat.getString(R.string.no_internet), snackbar(chat));
        b.questionEt.setText("Lost?");
        b.send.performClick();
        // While offline, the send leaves the text in the field, and the next check shows that no
        // service was queued for it.
        assertEquals("Lost?", b.questionEt.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null);
    }

    @Test
    public void theMenuOpensTheFriendsPage() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("user_id", 22L)).setup().get();
        shadowOf(chat).clickMenuItem(R.id.action_profile);
        // Robolectric only records the intent the menu started; the page is built from that intent
        // by hand below.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), intent.getComponent().getClassName());

        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        String shown = visibleText(person.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Eva Black"));
        assertTrue(shown, shown.contains("Looking for partners in marketing."));
        assertTrue(shown, shown.contains("Northwind"));

        // a partner who isn't stored has no page to open
        ChatActivity unknown = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("user_id", 999L)).setup().get();
        shadowOf(unknown).clickMenuItem(R.id.action_profile);
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
