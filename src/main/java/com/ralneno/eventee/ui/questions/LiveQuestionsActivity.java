/*
 * Shows the live questions for one lecture. The Long id in the intent's "_args" extra goes to the
 * view model, and the screen then builds the toolbar title, the nickname prompt, the question
 * input and the send button. The view model calls back into setUpRecyclerView, runOnUi and
 * hideLoading. The list is built once on the UI thread over the view model's Realm collection, and
 * rows can be swiped away only where canDelete allows. The socket opens on resume and closes on
 * pause. A connectivity receiver is registered in onCreate and unregistered in onDestroy; it
 * records a lost connection and reconnects when the network returns.
 */
package com.ralneno.eventee.ui.questions;

import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.databinding.ActivityDiscussionBinding;
import com.ralneno.eventee.services.NetworkStateReceiver;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.List;

import org.parceler.Parcels;

public class LiveQuestionsActivity extends BaseActivity<ActivityDiscussionBinding, LiveQuestionsMvvm.ViewModel> implements LiveQuestionsMvvm.View, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Holds the adapter over the view model's question collection. It stays null until
     * setUpRecyclerView builds it.
     */
    LiveQuestionsAdapter liveQuestionsAdapter;

    private NetworkStateReceiver networkStateReceiver;
    /**
     * Shared by the two network callbacks: networkUnavailable sets it and networkAvailable clears
     * it after reconnecting.
     */
    boolean lostConnection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills viewModel, and every line below calls into it.
        activityComponent().inject(this);

        setAndBindContentView(R.layout.activity_discussion, savedInstanceState);
        // The extra holds a Long wrapped by Parceler. If it wraps any other type, the cast throws
        // ClassCastException.
        viewModel.update((Long) Parcels.unwrap(getIntent().getParcelableExtra("_args")));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is the localized prefix joined straight to the lecture title, with no
        // separator added here.
        setTitle(ResourceUtil.getString(R.string.questions_title) + viewModel.getLectureTitle());
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

        // The listener runs on the first layout pass, when the image has a real height. It pins
        // that height as the minimum and then removes itself, so this happens once.
        binding.emptyImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logcat.d(binding.emptyImg.getHeight());
                binding.emptyImg.setMinimumHeight(binding.emptyImg.getHeight());
                binding.emptyImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        binding.questionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows how many characters remain out of 180; for example, 25 typed
                // characters show 155.
                binding.questionCounter.setText(String.valueOf(180 - s.length()));
            }
        });

        // If a nickname is already stored, the prompt stays hidden and the label shows that
        // nickname. Otherwise the prompt opens prefilled with the username, or with the anonymous
        // label when the username is empty.
        if (viewModel.isNicknameSet()) {
            binding.nicknameLayout.setVisibility(View.GONE);
            binding.nicknameTw.setText(viewModel.getNickname());
        } else {

            if (TextUtils.isEmpty(viewModel.getUsername())) {
                binding.nicknameEt.setText(ResourceUtil.getString(R.string.questions_label_anonymous));
            } else {
                binding.nicknameEt.setText(viewModel.getUsername());
            }

            binding.nicknameLayout.setVisibility(View.VISIBLE);

            // Done saves the entered nickname, or the anonymous label if the field is empty. It
            // then fades the prompt out over 300 ms and hides it when the fade ends.
            binding.done.setOnClickListener(v -> {
                if (TextUtils.isEmpty(binding.nicknameEt.getText().toString())) {
                    viewModel.setNickname(ResourceUtil.getString(R.string.questions_label_anonymous));
                } else {
                    viewModel.setNickname(binding.nicknameEt.getText().toString());
                }
                binding.nicknameTw.setText(viewModel.getNickname());
                binding.nicknameLayout.animate().alpha(0).setDuration(300).withEndAction(() -> binding.nicknameLayout.setVisibility(View.GONE)).start();
            });

            binding.nicknameEt.requestFocus();
        }

        // The input is cleared as soon as sendQuestion returns.
        binding.send.setOnClickListener(v -> {
            viewModel.sendQuestion();
            binding.questionEt.setText("");
        });

        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Registration here must stay paired with the unregister in onDestroy, because
        // unregistering a receiver that was never registered throws.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.questions_menu, menu);
        setMenuItemColors(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen. Every other menu item reopens the nickname prompt
        // below.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // The field is prefilled from the username, not the current nickname. The done button is
        // bound again here because onCreate binds it only when no nickname was set.
        if (TextUtils.isEmpty(viewModel.getUsername())) {
            binding.nicknameEt.setText(ResourceUtil.getString(R.string.questions_label_anonymous));
        } else {
            binding.nicknameEt.setText(viewModel.getUsername());
        }

        binding.done.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.nicknameEt.getText().toString())) {
                viewModel.setNickname(ResourceUtil.getString(R.string.questions_label_anonymous));
            } else {
                viewModel.setNickname(binding.nicknameEt.getText().toString());
            }
            binding.nicknameTw.setText(viewModel.getNickname());
            binding.nicknameLayout.animate().alpha(0).setDuration(300).withEndAction(() -> binding.nicknameLayout.setVisibility(View.GONE)).start();
        });

        // The layout is made visible before it fades in. After an earlier done it is left at alpha
        // 0, so the animation brings it back from there.
        binding.nicknameLayout.setVisibility(View.VISIBLE);
        binding.nicknameLayout.animate().alpha(1).setDuration(300).start();
        binding.nicknameEt.requestFocus();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the activity from the receiver's listeners before the receiver itself is
        // unregistered.
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The socket follows the screen's visible lifetime: it opens on each resume and closes on
        // each pause.
        viewModel.connectSocket();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.disconnectSocket();
        viewModel.setGenerate(false);
    }

    @Override
    public void updateQuestions(List<Question> questions) {

    }

    @Override
    public void setUpRecyclerView() {
        // Only the first call builds the list; any later call from the view model returns at once.
        if (liveQuestionsAdapter != null) {
            return;
        }

        // All view work below is posted to the UI thread through runOnUi.
        runOnUi(() -> {
            // The view model is cast to the adapter's listener so that upvote taps go straight to
            // it. The cast throws ClassCastException if the view model does not implement
            // QuestionListener.
            liveQuestionsAdapter = new LiveQuestionsAdapter(viewModel.getQuestions(), (LiveQuestionsAdapter.QuestionListener) viewModel);
            binding.reviewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.reviewRecycler.setAdapter(liveQuestionsAdapter);

            // The starting visibility depends on whether the collection is empty at setup. Later
            // changes are left to setEmptyView below.
            if (viewModel.getQuestions().isEmpty()) {
                binding.reviewRecycler.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.reviewRecycler.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            }

            // Dragging is off (0), and only left swipes are allowed.
            ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // A finished swipe hands the row's adapter position to the view model, which
                    // does the deletion.
                    viewModel.deleteQuestion(viewHolder.getAdapterPosition());
                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Returning 0 makes a row the view model won't delete unswipeable, so onSwiped
                    // only ever sees deletable positions.
                    if (viewModel.canDelete(viewHolder.getAdapterPosition())) {
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    } else {
                        return 0;
                    }
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                    View itemView = viewHolder.itemView;

                    // The red delete icon is drawn on every frame beneath the row, before super
                    // moves the row by dX.
                    Drawable icon = ResourceUtil.getDrawable(R.drawable.ic_delete);
                    icon.setColorFilter(ResourceUtil.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

                    // The icon is centred vertically and inset from the right edge by the same
                    // margin. For an 80 px row, a 24 px icon and a 400 px width, the margin is 28.
                    // The icon then spans x 348 to 372, with its top 28 px below the row's y.
                    int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                    int iconTop = (int) itemView.getY() + iconMargin;
                    int iconLeft = itemView.getWidth() - iconMargin - icon.getIntrinsicWidth();
                    int iconRight = itemView.getWidth() - iconMargin;
                    int iconBottom = iconTop + icon.getIntrinsicHeight();

                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    icon.draw(c);

                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }


            };

            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(binding.reviewRecycler);
            binding.reviewRecycler.setEmptyView(binding.emptyLayout);
        });
    }

    @Override
    public void networkAvailable() {
        // Only a recovery after a reported loss reconnects; an availability report without a loss
        // before it is ignored.
        if (lostConnection) {
            viewModel.connectSocket();
            lostConnection = false;
            Logcat.d("available");
            // Both banners are indefinite and neither is dismissed here. Each stays until another
            // Snackbar replaces it or the user swipes it away.
            Snackbar snackbar = Snackbar.make(binding.getRoot(), "I'm in", Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundColor(ResourceUtil.getColor(R.color.green));
            snackbar.show();
        }
    }

    @Override
    public void networkUnavailable() {
        // This only records the loss; the socket is not touched here.
        lostConnection = true;
        Logcat.d("unavailable");
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "I'm out", Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(ResourceUtil.getColor(R.color.red));
        snackbar.show();
    }

    @Override
    public void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }

    @Override
    public Handler getHandler() {
        // A new Handler is created on each call, bound to the calling thread's Looper. On a thread
        // without a Looper the no-argument constructor throws.
        return new Handler();
    }

    @Override
    public void hideLoading() {
        // This is posted through runOnUi because the view model may call it from a background
        // thread.
        runOnUi(() -> binding.variantLoading.setVisibility(View.GONE));
    }
}
