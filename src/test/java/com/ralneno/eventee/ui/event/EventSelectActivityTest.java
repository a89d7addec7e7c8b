/*
 * Each test logs in as user 21, opens the event list, and waits until the server's three events
 * are shown. One test types a code into the search field and submits it with GO. An unknown code
 * shows the access error; a known one joins event 218 and starts MainActivity with "OPEN_ON_DAY"
 * as its action. The other test unfolds the locked event's card and follows its button into
 * PinActivity for a result. There it types a wrong PIN and then the right one on the keypad, and
 * hands the PIN screen's result back to the list, which then starts MainActivity.
 */
package com.ralneno.eventee.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.R;
import com.ralneno.eventee.common.C;
import com.ralneno.eventee.databinding.ActivityEventSelectBinding;
import com.ralneno.eventee.databinding.ActivityPinBinding;
import com.ralneno.eventee.databinding.ItemEventFoldingBinding;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.pin.PinActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The event list: the server's events, join by code, and a locked event joined with its PIN. */
public class EventSelectActivityTest extends AppTestSupport {

    private EventSelectActivity activity;
    private ActivityEventSelectBinding binding;

    @Before
    public void openList() {
        storeToken(21);
        activity = Robolectric.buildActivity(EventSelectActivity.class).setup().get();
        binding = binding(activity);
        waitUntil("the server's events", () -> visibleText(binding.eventRecycler).contains("Partners Meeting"));
        assertTrue(visibleText(binding.getRoot()).contains("Business Conference"));
        assertTrue(visibleText(binding.getRoot()).contains("Mobile Summit"));
    }

    /**
     * Here "OPEN_ON_DAY" is checked as the intent's action, whereas the login screen's test checks
     * it as a boolean extra.
     */
    private void assertMainStarted() {
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), className(main));
        assertEquals("OPEN_ON_DAY", main.getAction());
    }

    @Test
    public void joinByCodeFromTheSearchField() {
        binding.search.setText("NOSUCH");
        // onEditorAction with IME_ACTION_GO acts as the keyboard's Go key, which is how a code is
        // submitted from the field.
        binding.search.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitUntil("the refusal", () -> visibleText(binding.getRoot()).contains(activity.getString(R.string.events_error_title_access)));

        binding.search.setText("MOBILE");
        binding.search.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertMainStarted();
        // Exactly one join for event 218 reaches the server, the one sent for the accepted code.
        assertEquals(1, server.received("POST", "/v2/event/218/join").size());
    }

    @Test
    public void lockedEventJoinsWithItsPinOnly() {
        ItemEventFoldingBinding partners = null;
        // Finds the locked event's row by its shown name rather than by its position in the list.
        for (int i = 0; i < binding.eventRecycler.getChildCount(); i++) {
            ItemEventFoldingBinding row = DataBindingUtil.getBinding(binding.eventRecycler.getChildAt(i));
            if (row.eventName.getText().toString().equals("Partners Meeting")) {
                partners = row;
            }
        }
        partners.titleView.performClick();
        // partners is assigned inside the loop, so it cannot be captured by the lambda; card is an
        // effectively final copy of it.
        ItemEventFoldingBinding card = partners;
        waitUntil("the card to unfold", () -> card.contentView.getVisibility() == View.VISIBLE);
        assertTrue(visibleText(card.contentView).contains("By invitation: enter the PIN you were sent."));
        card.eventBtn.performClick();

        ShadowActivity.IntentForResult pin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), pin.intent.getComponent().getClassName());
        // Robolectric's receiveResult finds the request by matching pin.intent, which is why that
        // same intent object is passed back further down.
        assertEquals(EventSelectActivity.PIN, pin.requestCode);
        PinActivity pinActivity = Robolectric.buildActivity(PinActivity.class, pin.intent).setup().get();
        ActivityPinBinding keys = binding(pinActivity);

        type(keys, "1111");
        waitUntil("the wrong PIN message", () -> visibleText(pinActivity.getWindow().getDecorView())
                .contains(pinActivity.getString(R.string.global_error_description_wrong_pin)));
        assertTrue(!pinActivity.isFinishing());
        type(keys, "4321");
        waitUntil("the PIN screen to finish", pinActivity::isFinishing);
        assertEquals(C.RESULT_OK, shadowOf(pinActivity).getResultCode());
        // Two joins for event 219: both the wrong PIN and the right one were sent to the server.
        assertEquals(2, server.received("POST", "/v2/event/219/join").size());

        // Robolectric does not deliver a finished activity's result to its caller, so the PIN
        // screen's result code is handed to the list here.
        shadowOf(activity).receiveResult(pin.intent, shadowOf(pinActivity).getResultCode(), null);
        assertMainStarted();
    }

    private static void type(ActivityPinBinding keys, String digits) {
        for (char c : digits.toCharArray()) {
            // Keys 1 to 9 sit at positions 0 to 8 and key 0 at position 10; for example "4321"
            // clicks positions 3, 2, 1, 0, and "1111" clicks position 0 four times.
            keys.keyboard.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
    }
}
