/*
 * Follows the networking tab of MainActivity through the server's store for user 21. The first
 * click on the meet button sets the user's networking flag on the server and shows the user's own
 * card first, offering the profile editor. A second click brings other people's cards, where a
 * request keeps a person and a reject drops them. The friends list, the local repository and the
 * server's swipe record then reflect those two choices.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.databinding.FragmentNetworkingBinding;
import com.ralneno.eventee.databinding.ViewNetworkCardBinding;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;

import org.junit.Test;

/** The networking tab: enabling it, the card stack of people to meet, the friends list. */
public class NetworkingTest extends AppTestSupport {

    @Test
    public void cardsOfferTheProfileThenRightRequestsAndLeftRejects() {
        logIn(21, false);
        MainActivity main = startMain(new Intent());
        // tab() hands back the networking fragment hosted in MainActivity, and its binding gives
        // direct access to the buttons and card stack.
        FragmentNetworkingBinding b = binding(tab(main, NetworkingFragment.class));

        // the first time, the user's own card comes first, with its profile button
        b.meetBtn.performClick();
        until("the cards", () -> b.cardLayout.getVisibility() == View.VISIBLE);
        // Enabling networking is stored on the server before the cards appear.
        assertTrue(server.store().user(21).networking);
        assertEquals("Demo User", topCard(b).name.getText().toString());
        // The user's own card cannot be rejected, so the reject button is hidden while it is on
        // top.
        assertEquals(View.GONE, b.reject.getVisibility());
        topCard(b).editProfile.performClick();
        assertEquals(ProfileEditActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        idle(500);
        // Leaving for the profile editor hides the card stack again, so the meet button must be
        // pressed once more below.
        assertEquals(View.GONE, b.cardLayout.getVisibility());

        b.meetBtn.performClick();
        until("the cards", () -> b.cardLayout.getVisibility() == View.VISIBLE);
        assertEquals("Eva Black", topCard(b).name.getText().toString());
        b.request.performClick();
        idle(1000);
        // The request moves Eva Black's card off, leaving Frank White's on top.
        assertEquals("Frank White", topCard(b).name.getText().toString());
        b.reject.performClick();
        idle(1000);
        until("the match", () -> visibleText(b.recyclerView).contains("Eva Black"));
        assertFalse(visibleText(b.recyclerView).contains("Frank White"));
        // The rejected person, id 23, is removed from the local repository asynchronously, hence
        // the wait.
        until("the dropped card", () -> app().myRepo().getBy(UserInfo.class, "id", 23L) == null);
        // The swipe record maps each person's id to the choice made: 1 for the request sent to 22,
        // 0 for the rejection of 23.
        assertEquals("{22=1, 23=0}", server.store().user(21).swipes.toString());
    }

    /**
     * The card stack's top view wraps the card layout, whose first child carries the card's data
     * binding.
     */
    private static ViewNetworkCardBinding topCard(FragmentNetworkingBinding b) {
        return DataBindingUtil.getBinding(((ViewGroup) b.cardStack.getTopView()).getChildAt(0));
    }
}
