/*
 * Shows a one-to-one chat with the user whose id comes in the "user_id" intent extra. onCreate
 * injects the activity, binds the layout and hands the id to the view model. After that it builds
 * the screen from the view model's lookups: the title and send action, the message list and a
 * connectivity receiver. onResume and onPause ask the view model to join and leave the chat, and
 * onDestroy undoes the observer and receiver registrations. The lostConnection flag is set by the
 * network callbacks and decides whether the send button does anything.
 */
package com.ralneno.eventee.ui.chat;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralneno.eventee.R;
import com.ralneno.eventee.common.PersonMode;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.databinding.ActivityChatBinding;
import com.ralneno.eventee.services.NetworkStateReceiver;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.ui.speaker.PersonActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.List;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatMvvm.ViewModel> implements ChatMvvm.View, NetworkStateReceiver.NetworkStateReceiverListener {

    ChatAdapter chatAdapter;
    private NetworkStateReceiver networkStateReceiver;

    /**
     * Scrolls to the last row whenever rows are inserted, so a newly arrived message comes into
     * view because messages are sorted oldest first. For example, with 10 items after an insert it
     * scrolls to position 9.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {

            super.onItemRangeInserted(positionStart, itemCount);
            binding.chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
        }


    };

    /**
     * Set by networkUnavailable and cleared by networkAvailable. While it is true the send click
     * does nothing, and it also decides whether a recovery snackbar is shown.
     */
    boolean lostConnection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_chat, savedInstanceState);
        // Gives -1 when the extra is missing. The id must reach the view model before getUser,
        // getUserName and getMessages below, since they all query by it.
        viewModel.update(getIntent().getLongExtra("user_id", -1));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

        // Runs once after the first layout pass and pins the empty image's minimum height to its
        // measured height. It then removes itself so later layouts don't repeat it.
        binding.emptyImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logcat.d(binding.emptyImg.getHeight());
                binding.emptyImg.setMinimumHeight(binding.emptyImg.getHeight());
                binding.emptyImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // With no stored user for this id, no title is set and the send button gets no listener,
        // so nothing can be sent.
        if (viewModel.getUser() != null) {
            setTitle(viewModel.getUserName());
            binding.send.setOnClickListener(view -> {
                if (!lostConnection) {

                    String tosend = binding.questionEt.getText().toString();
                    if (!TextUtils.isEmpty(tosend)) {
                        viewModel.sendMessage(tosend);
                    }
                    // The field is cleared even when the text was empty, but only while connected,
                    // so typed text is kept while offline.
                    binding.questionEt.setText("");
                }
            });
        }

        setUpRecyclerView();
        hideLoading();

        setToolbarColor(binding.toolbar, R.color.textColor, R.color.colorPrimary);

        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Registered here and unregistered in onDestroy; these two calls must stay paired.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        binding.emptyLayout.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        setMenuItemColors(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_profile:
                // Does nothing when no user is stored; otherwise opens PersonActivity in USERINFO
                // mode for this user's id.
                if (viewModel.getUser() == null) break;
                Intent intent = new Intent(ChatActivity.this, PersonActivity.class);
                intent.putExtra("user_id", viewModel.getUser().getId());
                intent.putExtra("mode", PersonMode.USERINFO.getValue());
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Joins the chat each time the screen resumes; onPause leaves it, so the two calls always
        // alternate.
        viewModel.requestChat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.leaveChat();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both observers on the adapter: the one it registered itself and the activity's
        // scroll observer.
        chatAdapter.unregisterObserver();
        chatAdapter.unregisterAdapterDataObserver(observer);
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void setUpRecyclerView() {
        // Builds the adapter only once; later calls keep the existing one.
        if (chatAdapter != null) {
            return;
        }
        runOnUi(() -> {

            // The adapter gets a live Realm query result, so new messages reach the list and
            // trigger the scroll observer without a manual refresh.
            chatAdapter = new ChatAdapter(viewModel.getMessages(), viewModel.getUserPhoto(), id -> Logcat.d("message clicked " + id));
            chatAdapter.registerAdapterDataObserver(observer);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.chatRecycler.setLayoutManager(gridLayoutManager);
            binding.chatRecycler.setAdapter(chatAdapter);
            binding.chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
        });
    }

    @Override
    public void updateQuestions(List<Question> questions) {

    }


    @Override
    public void networkAvailable() {
        // Recovery is only announced after a recorded loss; otherwise nothing is shown.
        if (lostConnection) {
            lostConnection = false;
            Logcat.d("available");
            Snackbar snackbar = Snackbar
                    .make(binding.coordinatorLayout, ResourceUtil.getString(R.string.internet), Snackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ResourceUtil.getColor(R.color.green));
            snackbar.show();
        }

    }

    @Override
    public void networkUnavailable() {
        lostConnection = true;
        Logcat.d("unavailable");
        // The red snackbar has no timeout, and each loss shows a new one.
        Snackbar snackbar = Snackbar
                .make(binding.coordinatorLayout, ResourceUtil.getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ResourceUtil.getColor(R.color.red));
        snackbar.show();
    }

    @Override
    public void runOnUi(Runnable run) {
        runOnUiThread(run);
    }

    @Override
    public Handler getHandler() {
        // Each call returns a new Handler tied to the calling thread's looper.
        return new Handler();
    }

    @Override
    public void hideLoading() {
        runOnUi(() -> binding.variantLoading.setVisibility(View.GONE));
    }
}
