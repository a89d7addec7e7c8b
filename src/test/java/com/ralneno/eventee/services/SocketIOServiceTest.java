/*
 * Drives SocketIOService through two start commands on one instance, as the chat screen would:
 * open the chat with user 22, then send a text to them. The message is stored asynchronously, so
 * the test waits on the main looper until the repo has one, then checks it is the user's own and
 * that the server got exactly one.
 */
package com.ralneno.eventee.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.data.model.Message;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The chat service as ChatViewModel starts it: open a chat, send a message, which is stored. */
public class SocketIOServiceTest extends AppTestSupport {

    private ServiceController<SocketIOService> service;

    @Before
    public void setUp() throws Exception {
        logIn(21, "Demo User");
    }

    @After
    public void tearDown() {
        // Null when setup failed before the service was built.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void aSentMessageIsStoredAsTheUsersOwn() {
        service = Robolectric.buildService(SocketIOService.class, action("chat")).create().startCommand(0, 1);
        Intent send = action("send").putExtra("message_text", "Hello Eva");
        // withIntent reuses the created instance; the start id moves on to 2 for the second
        // command.
        service.withIntent(send).startCommand(0, 2);

        await("the stored message", () -> !app().myRepo().getAll(Message.class).isEmpty());
        // the chat screen's query: messages from or to the friend
        List<Message> chat = app().myRepo().getResultBy(Message.class,
                new String[]{"from_user_id", "to_user_id"}, new Long[]{22L, 22L});
        assertEquals(1, chat.size());
        assertEquals("Hello Eva", chat.get(0).getMessage());
        assertTrue(chat.get(0).isFromUser());
        assertEquals(1, server.store().messages.size());
    }

    private static Intent action(String action) {
        // Each command names its action and the friend's id in extras.
        return new Intent(RuntimeEnvironment.getApplication(), SocketIOService.class)
                .putExtra("socket_action", action).putExtra("user_id", 22L);
    }
}
