/*
 * Hosts the networking tab, which shows a list of matched users and, on request, a stack of
 * swipeable cards of users to match with. update wires the meet, reject and request buttons and
 * the swipe listener, then rebuilds the matched list. showCards asks the view model to join
 * networking and fills a new CardAdapter; hideCards fades the stack out and rebuilds the list
 * again. Each swipe is passed to the view model's onSwipe with a right/left flag. The cardsShowing
 * flag and the floating button set from outside together decide when that button is shown.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.databinding.FragmentNetworkingBinding;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.ui.chat.ChatActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import java.util.Arrays;

public class NetworkingFragment extends UpdateableFragment<FragmentNetworkingBinding, NetworkingMvvm.ViewModel>
        implements NetworkingMvvm.View, MainFragment {

    /**
     * Replaced with a new adapter on every successful showCards and null until the first one.
     */
    CardAdapter cardAdapter;
    UserAdapter userAdapter;

    /**
     * Set from outside through setFab; showFab calls it without a null check, so it must be set
     * before showFab is used.
     */
    FloatingActionButton fab;

    /**
     * True from the moment a non-empty card list is shown until hideCards runs; while it is true,
     * shouldShowFab returns false.
     */
    boolean cardsShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModel and mUpdateManager through the component before the view is created and
        // before onResume reads viewModel.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = setAndBindContentView(inflater, container, R.layout.fragment_networking, savedInstanceState);
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes matched users on every resume; the view model writes them to local storage
        // instead of returning them.
        if(viewModel != null)
            viewModel.getFriends();


    }

    @Override
    public void update() {
        Logcat.d("updating");
        // Without a binding there are no views to wire, so the call does nothing.
        if(binding == null) return;

        binding.meetBtn.setOnClickListener((view) -> {
            // Anonymous sessions only get a message; the card stack opens only for sessions that
            // are not anonymous.
            if(viewModel.isAnonym())
                Snackbar.make(binding.getRoot(), ResourceUtil.getString(R.string.network_anonym), Snackbar.LENGTH_LONG).show();
            else {
                showCards();
            }
        });

        binding.cardStack.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardDragging(float percentX, float percentY) {

            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                // The swiped card is taken to be the one just below the current top index; for
                // example, a top index of 3 means card 2 is reported.
                int topIndex = binding.cardStack.getTopIndex();
                int indexToShow = topIndex - 1;
                Logcat.d(indexToShow + " " + cardAdapter.getCount());
                if(cardAdapter == null)
                    return;

                // An index past the last card leaves nothing to report, so the stack is simply
                // closed.
                if(indexToShow > cardAdapter.getCount() - 1) {
                    hideCards();
                    return;
                }

                switch (direction) {
                    case Right:
                        //Swipe was right
                        viewModel.onSwipe(cardAdapter.getItem(indexToShow).getId(),binding.cardStack.getTopView().getRootView(), true);
                        // After the last card's swipe is reported the stack closes; with 5 cards,
                        // index 4 closes it.
                        if(indexToShow == cardAdapter.getCount() -1) {
                            hideCards();
                        }
                        break;
                    case Left:
                        //Swipe was left
                        viewModel.onSwipe(cardAdapter.getItem(indexToShow).getId(),binding.cardStack.getTopView().getRootView(), false);
                        if(indexToShow == cardAdapter.getCount() -1) {
                            hideCards();
                        }
                        break;
                }

                //reset
                binding.reject.setVisibility(View.VISIBLE);
                binding.cardStack.setSwipeDirection(SwipeDirection.HORIZONTAL);
                binding.cardStack.setLeftOverlay(R.layout.view_network_left);
            }

            @Override
            public void onCardReversed() {

            }

            @Override
            public void onCardMovedToOrigin() {

            }

            @Override
            public void onCardClicked(int index) {

            }
        });

        binding.reject.setOnClickListener((view) -> {
            // Button swipes use the tilt-and-fly-out animation built by getSet, aimed in the same
            // direction as the swipe.
            binding.cardStack.swipe(SwipeDirection.Left, getSet(binding.cardStack.getTopView(), SwipeDirection.Left));
        });

        binding.request.setOnClickListener((view) -> {
            binding.cardStack.swipe(SwipeDirection.Right, getSet(binding.cardStack.getTopView(), SwipeDirection.Right));
        });

        setUserAdapter();
    }

    /**
     * Builds a fresh list adapter over the matched users in local storage; tapping a user opens
     * the chat for that user id with request code 101. Called from update and again from
     * hideCards, so the list picks up matches made while swiping.
     */
    public void setUserAdapter() {
        userAdapter = new UserAdapter(viewModel.getMatchedUserInfos(), (used) -> {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("user_id", used.getId());
            startActivityForResult(intent, 101);
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setAdapter(userAdapter);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setEmptyView(binding.emptyLayout);
    }

    /**
     * Builds the button-swipe animation: a 200 ms tilt to 10 degrees toward the swipe side, and
     * after a 100 ms delay a 500 ms slide of 2000 pixels sideways and 500 pixels down, all played
     * together.
     */
    private AnimatorSet getSet(View view, SwipeDirection direction) {
        ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", direction == SwipeDirection.Left ? -10f : 10f));
        rotation.setDuration(200);
        ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationX", 0f, direction == SwipeDirection.Left ? -2000f : 2000f));
        ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", 0f, 500f));
        translateX.setStartDelay(100);
        translateY.setStartDelay(100);
        translateX.setDuration(500);
        translateY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translateX, translateY);

        return cardAnimationSet;
    }

    /**
     * Subscribes to joinNetworking; the stack opens only for a non-empty result and only if the
     * view still exists when the result arrives.
     */
    public void showCards() {

        viewModel.joinNetworking().subscribe((list) -> {

            if(list.isEmpty()) {

                if(binding != null)
                    Snackbar.make(binding.getRoot(), ResourceUtil.getString(R.string.network_message_no_match), Snackbar.LENGTH_LONG).show();

            } else if(binding != null) {
                cardsShowing = true;

                cardAdapter = new CardAdapter(getContext(), new CardAdapter.CardListener() {
                    @Override
                    public void onClose() {
                        hideCards();
                    }

                    @Override
                    public void onEditProfile() {
                        hideCards();

                        binding.reject.setVisibility(View.VISIBLE);
                        binding.cardStack.setSwipeDirection(SwipeDirection.HORIZONTAL);
                        binding.cardStack.setLeftOverlay(R.layout.view_network_left);

                        startActivityForResult(new Intent(getActivity(), ProfileEditActivity.class), 101);
                    }
                }, viewModel.getProfile().getId());

                // On the session's first showing, the user's own profile becomes the first card,
                // only right swipes are allowed, the left overlay is removed and reject is hidden.
                // The session is then marked as networking so this happens once; swiping that card
                // reaches onSwipe with the user's own id, which sends nothing.
                if(!viewModel.isNetworking()) {
                    binding.cardStack.setSwipeDirection(Arrays.asList(SwipeDirection.Right));
                    binding.cardStack.setLeftOverlay(0);
                    cardAdapter.add(new UserInfo(viewModel.getProfile()));

                    viewModel.setNetworking(true);
                    binding.reject.setVisibility(View.GONE);
                }
                // The cards come from getUserInfos, which reads local storage again; the list
                // emitted by joinNetworking only decides whether the stack opens.
                cardAdapter.addAll(viewModel.getUserInfos());
                binding.cardStack.setAdapter(cardAdapter);

                // Starts fully transparent so the stack fades in over 250 ms.
                binding.cardLayout.setAlpha(0f);
                binding.cardLayout.setVisibility(View.VISIBLE);
                binding.cardLayout.animate().alpha(1f).setDuration(250).start();

                if(fab != null) fab.hide();
            }
        }, e -> {
            // Failures are only logged, and the stack stays hidden.
            ThrowableExtension.printStackTrace(e);
            Logcat.d("fucked up");
        });


    }

    /**
     * Clears cardsShowing first so that shouldShowFab can pass once the fade ends. The stack is
     * hidden only after its fade-out finishes, and the floating button is shown then if
     * shouldShowFab allows it.
     */
    public void hideCards() {
        cardsShowing = false;
        binding.cardLayout.animate().alpha(0f).withEndAction(() -> {
            binding.cardLayout.setVisibility(View.GONE);
            if(fab != null && shouldShowFab()) fab.show();
        }).start();

        setUserAdapter();
    }

    public void showFab() {
        if(shouldShowFab())
            fab.show();
        else
            fab.hide();
    }

    public boolean shouldShowFab() {
        // The floating button shows only when there is at least one matched user, at least one
        // user still to match, and no card stack on screen.
        return !viewModel.getMatchedUserInfos().isEmpty() && !viewModel.getUserInfos().isEmpty() && !cardsShowing;
    }

    public FloatingActionButton getFab() {
        return fab;
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_network;
    }

    @Override
    public String getTitle() {
        return "Networking";
    }
}
