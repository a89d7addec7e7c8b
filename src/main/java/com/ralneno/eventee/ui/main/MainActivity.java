/*
 * Hosts the main event screen: a view pager of tab fragments driven by a bottom navigation bar, a
 * toolbar day picker that opens with a circular reveal, and a loading state that fades into the
 * content. Each onResume chooses one of three paths based on connectivity and the reloadData and
 * returnFromDetail flags: a full sync through the view model, a light refresh, or an offline
 * rebuild. A successful sync calls setupUI, which builds the pager, the bottom bar and the day
 * picker. It then replays the stored intent through onNewIntent, so a notification can switch to
 * the news tab or open a chat. The menu, the picker binding and the bottom bar listener share
 * isScreenWithDayPicker and pickerExpanded, and the picker binding exists only once
 * onCreateOptionsMenu has inflated it.
 */
package com.ralneno.eventee.ui.main;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.ralneno.eventee.common.C;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.databinding.ItemDayPickerBinding;
import com.ralneno.eventee.databinding.ViewMenuDaypickerBinding;
import com.ralneno.eventee.services.SocketIOService;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.ui.base.ScrollableToTime;
import com.ralneno.eventee.ui.chat.ChatActivity;
import com.ralneno.eventee.ui.event.EventSelectActivity;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.main.viewpager.MainAdapter;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesFragment;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingFragment;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerFragment;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramFragment;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramFragment;
import com.ralneno.eventee.util.EventeePreferences;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.UpdateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainMvvm.ViewModel> implements MainMvvm.View {

    /**
     * Action strings the launching intent may carry; ACTION_SHOW_CHAT is also the boolean extra
     * key that onNewIntent turns off after handling a chat.
     */
    public static final String ACTION_SHOW_FEEDS = "SHOW_FEEDS";
    public static final String ACTION_SHOW_CHAT = "SHOW_CHAT";
    public static final String ACTION_OPEN_ON_DAY = "OPEN_ON_DAY";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final Integer BEACON_PERMISSION_REQUEST = 1;

    /**
     * Binding for the day picker's menu action view. It stays null until onCreateOptionsMenu
     * inflates the picker, and hideDayPicker and onPrepareOptionsMenu rely on that having
     * happened.
     */
    private ViewMenuDaypickerBinding dayPickerItem;
    /**
     * Replaced by a fresh adapter each time setupViewPager runs; bottom bar tab positions match
     * its page positions.
     */
    private MainAdapter mainAdapter;

    @Inject
    UpdateManager mUpdateManager;

    /**
     * Holds the in-flight sync from onResume so onPause can cancel it; the success callback sets
     * it back to null.
     */
    Subscription subscription;

    /**
     * True means the next online onResume runs a full sync. It starts true, is cleared when a sync
     * begins, and is set again when onPause cuts a sync short or the sync fails.
     */
    boolean reloadData = true;
    boolean pickerExpanded = false;
    /**
     * Whether the selected tab shows the day picker; onCreateOptionsMenu leaves the menu empty
     * when this is false.
     */
    boolean isScreenWithDayPicker = true;
    /**
     * Makes the next onResume skip statistics and the offline rebuild; it is reset at the end of
     * every onResume.
     */
    boolean returnFromDetail = false;
    boolean statisticsSent = false;
    /**
     * Both flags are set by onNewIntent from the stored intent and consumed by onResume, which
     * switches tabs or starts the chat once and then clears them.
     */
    boolean shouldGoToFeeds = false;
    boolean shouldOpenChat = false;
    /**
     * User id for the chat that onResume opens; it is 0 when the user_id extra is missing.
     */
    long userIdToOpen = 0;
    boolean askedPermission = false;

    public final String oldIntent = "OLD_INTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mUpdateManager, which is used a few lines below and in every lifecycle callback.
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_main, savedInstanceState);

        // finish() only marks the activity to close; the rest of onCreate still runs on this
        // instance.
        if (!viewModel.isEventSelected()) {
            finish();
        }

        if (mUpdateManager != null) {
            // The null check lets onCreate continue if injection left the manager unset; otherwise
            // its registered updateables are cleared before this screen builds its tabs.
            mUpdateManager.clearUpdateables();
        }

        setSupportActionBar(binding.toolbar);
        setToolbarColor(binding.toolbar);
        // Content starts transparent so that the first onResume can fade it in with
        // showVariantContent once data is ready.
        showVariantLoading();

        binding.refreshFab.setOnClickListener(itm -> viewModel.refreshApp());

        Logcat.e("on create");

        // Same key as ACTION_OPEN_ON_DAY: an extra from the login screen, the action from the event list.
        if (getIntent().getBooleanExtra("OPEN_ON_DAY", false) || ACTION_OPEN_ON_DAY.equals(getIntent().getAction())) {
            Logcat.e("open today");
            viewModel.setShouldShowToday();
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reads getIntent(), the activity's stored intent, rather than the parameter. setupUI
        // calls this method with getIntent() after each successful sync, which is how a launching
        // notification intent gets replayed.
        super.onNewIntent(intent);

        Logcat.d("on new intent " + intent.getAction() + " " + intent.getStringExtra("bitch"));
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("SHOW_FEEDS", false)) {
                // A missing feed_id gives -1. The id is compared with the last one saved by
                // setFCMFeedId, so replaying the same intent after a later sync does not switch
                // tabs again.
                Long id = getIntent().getLongExtra("feed_id", -1);
                if (!(id == EventeePreferences.getFCMFeedId(this))) {
                    viewModel.interactFeed(id);
                    // onResume reads this flag and moves the bottom bar to the view model's feed
                    // position.
                    shouldGoToFeeds = true;
                    EventeePreferences.setFCMFeedId(this, id);
                } else {
                    shouldGoToFeeds = false;
                }
            } else if (getIntent().getBooleanExtra("SHOW_CHAT", false)) {

                // Same check as the feed branch, keyed on message_id, with -1 when the extra is
                // missing.
                Long id = getIntent().getLongExtra("message_id", -1);
                if (!(id == EventeePreferences.getFCMMessageId(this))) {
                    // ACTION_SHOW_CHAT is the "SHOW_CHAT" key just read, so this turns the flag
                    // off on the stored intent and later replays skip this branch.
                    getIntent().putExtra(ACTION_SHOW_CHAT, false);
                    shouldOpenChat = true;
                    userIdToOpen = getIntent().getLongExtra("user_id", 0);
                    EventeePreferences.setFCMMessageId(this, id);
                } else {
                    shouldOpenChat = false;
                }
            } else {
                Logcat.d("oi " + getIntent().getAction());
            }
        }
        else {
            Logcat.d("fuck");
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logcat.d("onRestore");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated shows an empty menu. That happens on tabs without a
        // picker, or when the event has one day or none.
        if (!isScreenWithDayPicker || viewModel.getNumberOfDays() <= 1)
            return true;

        getMenuInflater().inflate(R.menu.main_menu, menu);

        // The binding is rebuilt each time the menu is recreated, for example after
        // supportInvalidateOptionsMenu in the tab listener.
        dayPickerItem = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_menu_daypicker, null, false);

        // Puts the picker view into the first item of main_menu; tapping it toggles the picker
        // using pickerExpanded.
        menu.getItem(0).setActionView(dayPickerItem.getRoot());

        dayPickerItem.getRoot().setOnClickListener(v -> {
            if (pickerExpanded) hideDayPicker(null);
            else showDayPicker();
        });

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (isScreenWithDayPicker && viewModel.getNumberOfDays() > 1) {
            // Same condition as onCreateOptionsMenu, so the label is set only when dayPickerItem
            // was inflated for this menu. It shows the day the view model has selected.
            dayPickerItem.label.setText(viewModel.getSelectedDay());
        }

        return true;
    }

    @Override
    public Boolean requestBeaconPermissions() {
        // Location and Bluetooth permissions requested together for the beacon scan.
        List<String> permissions = Arrays.asList(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN
        );

        // Collects the permissions not yet granted; for example, with only BLUETOOTH missing it
        // holds one entry.
        List<String> preGranted = new ArrayList<>();

        for (String perm : permissions)
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED)
                preGranted.add(perm);

        // The preference is set before the dialog shows, so later calls return false even if
        // permissions are still missing.
        if (!preGranted.isEmpty() && !EventeePreferences.getAskedBeaconPerm(this)) {
            EventeePreferences.setAskedBeaconPerm(this, true);
            // Returns true when the rationale dialog is shown, and false when nothing is missing
            // or the dialog was shown before. setCancelable(false) on the shown dialog means back
            // or outside taps cannot skip the OK button and its request.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.location_permission_rationale)
                    .setNeutralButton(getString(R.string.global_ok), (d, b) -> {

                        // BEACON_PERMISSION_REQUEST whether or not fine location is among them, so
                        // onRequestPermissionsResult hands every answer to the view model.
                        ActivityCompat.requestPermissions(this, preGranted.toArray(new String[0]), BEACON_PERMISSION_REQUEST);

                        d.dismiss();
                    })
                    .show()
                    .setCancelable(false);
            return true;
        } else
            return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == BEACON_PERMISSION_REQUEST) {
            // True only if every returned result is granted. An empty grantResults array, which
            // Android gives when the request is interrupted, leaves it true.
            Boolean requestSuccess = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    Timber.d("permission " + permissions[i] + " granted");
                else {
                    Timber.d("permission " + permissions[i] + " denied");
                    requestSuccess = false;
                }
            }

            viewModel.handleBeaconPermissions(requestSuccess);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_OPEN_DETAIL is the ChatActivity request. The flag makes the next onResume skip
        // statistics and the offline rebuild.
        if (requestCode == C.REQUEST_OPEN_DETAIL) {
            returnFromDetail = true;
        } else if (requestCode == C.REQUEST_OPEN_OVERLAY) {
            // REQUEST_OPEN_OVERLAY is the event-select overlay, which answers RESULT_LOGOUT on logout.
            if (resultCode == C.RESULT_LOGOUT) {
                Logcat.e("on logout from overlay");
                viewModel.logout();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume; only the online, non-reloading branch sets it, right before
        // sending statistics.
        statisticsSent = false;
        if (NetworkUtils.isDeviceOnline(this) && reloadData) {
            Logcat.e("MAIN ACTIVITY ONRESUME (Recreated)");
            Logcat.e("Device - online");
            Logcat.e("reloadData - true");
            // Cleared before subscribing, so a second onResume while the sync runs takes the light
            // branch instead of starting another sync.
            reloadData = false;
            showVariantLoading();
            subscription = viewModel.syncData().subscribe(res -> {
                // setupUI(true) replays the stored intent through onNewIntent, so shouldGoToFeeds
                // and shouldOpenChat are set before the checks below read them.
                setupUI(true);
                mUpdateManager.update();
                showVariantContent(true);
                subscription.unsubscribe();
                subscription = null;
                // statisticsSent was reset at the top of this onResume, so a completed sync sends
                // statistics.
                if (!statisticsSent) {
                    Logcat.w("opening program for statistics");
                    viewModel.sendStatistics();
                }
                    // Beacon scanning starts after each successful sync, whether or not statistics
                    // were sent.
                    viewModel.initBeaconScan();
                if (shouldGoToFeeds) {
                    int pos = viewModel.getFeedScreenPosition();
                    binding.bottomNavigation.setCurrentItem(pos, true);
                    shouldGoToFeeds = false;
                }
                if (shouldOpenChat) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("user_id", userIdToOpen);
                    // Started for REQUEST_OPEN_DETAIL so that the return goes through
                    // onActivityResult and marks returnFromDetail.
                    startActivityForResult(intent, C.REQUEST_OPEN_DETAIL);
                    shouldOpenChat = false;
                }

                // Both flags are cleared even when neither branch ran, so a stale request cannot
                // fire on a later resume.
                shouldGoToFeeds = false;
                shouldOpenChat = false;

            }, e -> {
                // Setting this makes the next online onResume retry the full sync.
                reloadData = true;
                ((Throwable) e).printStackTrace();

                // For a sync error the view model reports, the screen is still built and the view
                // model's error text is shown in a snackbar.
                if (viewModel.isErrorSync()) {
                    setupUI(true);
                    showVariantContent(true);
                    mUpdateManager.update();
                    showErrorMessage(viewModel.getErrorSyncMessage());
                } else {

                    // Any other failure leaves the screen. A static event logs out to
                    // LoginActivity with is_logout and unknown_err set; otherwise the user goes to
                    // EventSelectActivity and this activity finishes.
                    if (viewModel.isEventStatic()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("is_logout", true);
                        intent.putExtra("unknown_err", true);
                        viewModel.logout(intent);
                    } else {
                        Intent intent = new Intent(this, EventSelectActivity.class);
                        intent.putExtra("unknown_err", true);
                        startActivity(intent);
                        MainActivity.this.finish();
                    }
                }
            });
        } else if (NetworkUtils.isDeviceOnline(this) && !reloadData) {
            // Online after a completed sync: nothing is rebuilt, and only pending navigation,
            // statistics, updates and the beacon scan run.
            Logcat.e("MAIN ACTIVITY ONRESUME");
            Logcat.e("Device - online");
            Logcat.e("reloadData - false");
            if (shouldGoToFeeds) {
                // Feeds are fetched first. Success and failure both move to the feed tab and call
                // setNews when that page is a NewsContainerFragment, and failure also shows the
                // empty-news message.
                viewModel.getSentFeeds().subscribe(res -> {
                            int pos = viewModel.getFeedScreenPosition();
                            binding.bottomNavigation.setCurrentItem(pos, true);
                            if(mainAdapter != null && mainAdapter.getItem(pos) instanceof NewsContainerFragment)
                                    ((NewsContainerFragment) mainAdapter.getItem(pos)).setNews();

                        }, e -> {
                            showErrorMessage(ResourceUtil.getString(R.string.news_label_empty));
                            int pos = viewModel.getFeedScreenPosition();
                            binding.bottomNavigation.setCurrentItem(pos, true);
                            if(mainAdapter != null && mainAdapter.getItem(pos) instanceof NewsContainerFragment)
                                    ((NewsContainerFragment) mainAdapter.getItem(pos)).setNews();
                    });
                    // Cleared as soon as the fetch starts, not when it finishes.
                    shouldGoToFeeds = false;
            }
            if (shouldOpenChat) {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("user_id", userIdToOpen);
                startActivityForResult(intent, C.REQUEST_OPEN_DETAIL);
                shouldOpenChat = false;
            }

                // Returning from the detail request does not count as a new view for statistics.
                if(!returnFromDetail){
                    statisticsSent = true;
                    viewModel.sendStatistics();
                }
            mUpdateManager.update();
            viewModel.initBeaconScan();


        } else if (!NetworkUtils.isDeviceOnline(this) && !returnFromDetail) {
            // Offline and not returning from a detail: the UI is rebuilt from local state with
            // setupUI(false), so the intent is not replayed. Offline after a detail return leaves
            // the screen as it is.
            Logcat.e("MAIN ACTIVITY ONRESUME");
            Logcat.e("Device - offline");
            Logcat.e("returnFromDetail - false");
            setupUI(false);
            showVariantContent(true);
            mUpdateManager.update();
        }
        // returnFromDetail covers a single resume.
        returnFromDetail = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the update manager not ready while paused; onResume calls update() again.
        mUpdateManager.setUpdateReady(false);

        // A sync still running is cancelled and reloadData is set, so the next onResume starts it
        // again. A finished sync has already nulled the field and skips this.
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logcat.d("subscription is not null and setting to reload to true");
            reloadData = true;
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logcat.e("called to stop service");
        // When the chat-message flag is set, it is cleared and the socket service keeps running
        // past this destroy; otherwise the service is stopped.
        if(EventeePreferences.getIsChatMEssage(this)){
            EventeePreferences.setIsChatMEssage(this, false);
        }
        else
        {
            stopService(new Intent(this, SocketIOService.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker, then returns to tab 0, and leaves the screen only from
        // tab 0.
        if (pickerExpanded) {
            Logcat.d("day picker visible");
            hideDayPicker(null);
        } else if (binding.viewpager.getCurrentItem() != 0) {
            Logcat.d("not 0");
            binding.bottomNavigation.setCurrentItem(0, true);
        }else {
            Logcat.d("leave");
            viewModel.setShouldScroll(true);
            finish();

        }
    }

    /**
     * Rebuilds the whole tab UI from the view model; it is called after each sync and for the
     * offline rebuild.
     */
    public void setupUI(boolean setupBeacons) {
        setTitle("");
        binding.iconCard.setVisibility(View.GONE);

        // When checkEventInfo fails, only the cleared title and hidden icon card change; the
        // pager, bar and picker are left as they were.
        if (!viewModel.checkEventInfo())
            return;

        binding.refreshFab.setVisibility(viewModel.shouldShowRefresh() ? View.VISIBLE : View.GONE);

        // The pager must be set up first, because setupBottomBar reads mainAdapter for tab titles
        // and icons.
        setupViewPager();
        setupBottomBar();
        if (viewModel.getNumberOfDays() > 1)
            setupDayPicker();

        if (setupBeacons) {
            onNewIntent(getIntent());
        }

        // Recreates the menu so the picker appears or disappears to match the current day count.
        invalidateOptionsMenu();
    }

    /**
     * Opens the event selector as an overlay. Its result comes back through onActivityResult with
     * REQUEST_OPEN_OVERLAY, where a logout result logs out here.
     */
    private void openEventSelectOverlay(View v) {
        Intent intent = new Intent(this, EventSelectActivity.class);
        intent.putExtra("show_home", true);
        intent.putExtra("is_overlay", true);
        startActivityForResult(intent, C.REQUEST_OPEN_OVERLAY);
    }

    @Override
    public void setupViewPager() {
        mainAdapter = new MainAdapter(activityComponent().fragmentManager(), viewModel.getConfiguration());
        binding.viewpager.setAdapter(mainAdapter);
        // An offscreen limit equal to the page count keeps every tab's fragment alive. This lets
        // the tab listener and onResume call into fragments of tabs that are not on screen.
        binding.viewpager.setOffscreenPageLimit(mainAdapter.getCount());
        binding.title.setText(mainAdapter.getPageTitle(0));
    }


    public void setupBottomBar() {
        // Removing items first keeps repeated setupUI calls from adding duplicate tabs.
        binding.bottomNavigation.removeAllItems();
        binding.bottomNavigation.setColored(false);
        binding.bottomNavigation.setDefaultBackgroundResource(R.color.bottomBarBackground);
        binding.bottomNavigation.setAccentColor(getResources().getColor(R.color.bottomBarItemSelectedColor));
        binding.bottomNavigation.setInactiveColor(getResources().getColor(R.color.bottomBarItemColor));
        binding.bottomNavigation.setBehaviorTranslationEnabled(false);

        // One tab per adapter page, in page order, so a tab position is also a pager position.
        for (int i = 0; i < mainAdapter.getCount(); i++) {
            binding.bottomNavigation.addItem(new AHBottomNavigationItem(mainAdapter.getPageTitle(i).toString(), mainAdapter.getImageId(i)));
        }

        binding.bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            Logcat.d("clicking on tab");

            binding.title.setText(mainAdapter.getPageTitle(position));

            // Every BaseFragment is marked hidden and then the selected one visible; the cast
            // below assumes the page at that position is a BaseFragment.
            for (Fragment f : mainAdapter.getFrags()) {
                if (f instanceof BaseFragment) {
                    ((BaseFragment) f).setIsVisible(false);
                }
            }

            ((BaseFragment) mainAdapter.getFrags().get(position)).setIsVisible(true);

            // currentItem is read before setCurrentItem below. So this fires only when tab 0 is
            // tapped while it is already showing and today is selected, and it scrolls that page
            // to the current time.
            if (viewModel.isTodaySelected() && binding.viewpager.getCurrentItem() == 0 && position == 0) {
                Logcat.d("hey there");
                if (mainAdapter.getItem(0) instanceof ScrollableToTime) ((ScrollableToTime) mainAdapter.getItem(0)).scrollToTime(true);
            }

            binding.viewpager.setCurrentItem(position, true);

            Fragment fragment = mainAdapter.getItem(position);

            // ProgramFragment, SingleProgramFragment and FavoritesFragment keep the day picker;
            // other tabs lose it once the menu is recreated at the end.
            if (fragment instanceof ProgramFragment || fragment instanceof SingleProgramFragment || fragment instanceof FavoritesFragment)
                isScreenWithDayPicker = true;
            else
                isScreenWithDayPicker = false;

            boolean isNewsFragment = fragment instanceof NewsContainerFragment;
            boolean isNetworkingFragment = fragment instanceof NetworkingFragment;

            // The news and networking tabs reload their data each time they are selected, and
            // errors are only logged.
            if(isNewsFragment) viewModel.getSentFeeds().subscribe(res -> {
                Logcat.d("Feeds reloaded");
            }, e -> {Logcat.d("shit happened");});

            if (isNetworkingFragment) viewModel.getNetworking().subscribe(res -> {
                Logcat.d("Friends reloaded");

                ((NetworkingFragment) fragment).showFab();

            }, e -> {Logcat.d("shit happened");});


            // Applies on API 22 and up, strictly above LOLLIPOP. A news tab with its own tabs gets
            // a flat app bar; every other tab gets the 8dp elevation.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (isNewsFragment && ((NewsContainerFragment) fragment).hasTabs())
                    binding.appBar.setElevation(0);
                else
                    binding.appBar.setElevation(getResources().getDimension(R.dimen.elevation_8dp));
            }

            if (isNetworkingFragment) {
                NetworkingFragment networking = (NetworkingFragment) fragment;
                // The shared networkFab is handed to the fragment and wired to its showCards; it
                // is hidden on every other tab.
                networking.setFab(binding.networkFab);
                binding.networkFab.setOnClickListener(v -> ((NetworkingFragment) fragment).showCards());

                if (networking.shouldShowFab()) {
                    binding.networkFab.show();
                } else {
                    binding.networkFab.hide();
                }
            } else {
                binding.networkFab.hide();
            }

            // Recreates the menu so that onCreateOptionsMenu re-checks isScreenWithDayPicker for
            // the new tab.
            supportInvalidateOptionsMenu();

            // Returning true lets the bar mark the tab as selected.
            return true;
        });
    }

    public void setupDayPicker() {
        // Initial set-up
        int widthDiff = binding.circle.getWidth();
        int heightDiff = binding.circle.getHeight();
        // The sizes and diagonals of circle and picker are only measured and logged here; the
        // values are not used further.
        float w = (float) Math.sqrt(widthDiff * widthDiff + heightDiff * heightDiff);
        Logcat.d(widthDiff + " " + heightDiff + " " + w);


        widthDiff = binding.picker.getWidth();
        heightDiff = binding.picker.getHeight();
        w = (float) Math.sqrt(widthDiff * widthDiff + heightDiff * heightDiff);
        Logcat.d(widthDiff + " " + heightDiff + " " + w);

        // Clears the earlier rows so that a rebuild after picking a day does not stack them.
        binding.circle.removeAllViews();
        List<Pair<String, Boolean>> dayPickerItems = viewModel.getDayPickerItems();

        // "Inflate&Populate" the day picker layout
        for (Pair<String, Boolean> pair : dayPickerItems) {
            // Each pair holds a day label and whether that day is today; rows are attached to
            // binding.circle as they are inflated.
            ItemDayPickerBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_day_picker, binding.circle, true);
            itemBinding.date.setText(pair.first);
            itemBinding.todayIndicator.setVisibility(pair.second ? View.VISIBLE : View.GONE);
            itemBinding.getRoot().setOnClickListener(v -> {
                // While the picker closes, the menu icon is swapped for a progress indicator, and
                // the callback below restores it.
                dayPickerItem.icon.setVisibility(View.GONE);
                dayPickerItem.progress.setVisibility(View.VISIBLE);
                // The day change runs only after the collapse animation ends, plus hideDayPicker's
                // 75 ms delay.
                hideDayPicker(() -> {
                    viewModel.setShouldScroll(true);
                    Logcat.d(dayPickerItems.indexOf(pair));
                    // indexOf matches by value, so equal pairs share the first one's index.
                    viewModel.setDay(dayPickerItems.indexOf(pair));
                    mUpdateManager.update();
                    ActivityCompat.invalidateOptionsMenu(MainActivity.this);
                    // Rebuilds the rows so the accent color moves to the newly selected day.
                    if (viewModel.getNumberOfDays() > 1)
                        setupDayPicker();
                    dayPickerItem.icon.setVisibility(View.VISIBLE);
                    dayPickerItem.progress.setVisibility(View.GONE);
                });
            });

            // The last row drops its divider; with three days, index 2 plus 1 equals the size 3.
            if (dayPickerItems.indexOf(pair) + 1 == dayPickerItems.size())
                itemBinding.divider.setVisibility(View.GONE);

            if (dayPickerItems.indexOf(pair) == viewModel.getCurrentDay())
                itemBinding.date.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        }

        // Leaves the picker collapsed, scaled to zero height from its top edge so opening grows
        // downward. circle is hidden, and the overlay is transparent and gone.
        binding.picker.setScaleY(0);
        binding.picker.setPivotY(0);
        binding.circle.setVisibility(View.GONE);
        binding.overlay.setAlpha(0);
        binding.overlay.setVisibility(View.GONE);
        // Tapping the overlay outside the picker closes it without a callback.
        binding.overlay.setOnClickListener(v -> hideDayPicker(null));
    }

    public void showDayPicker() {
        // Set at once, not in the posted runnable, so a second tap or a back press sees the picker
        // as open.
        pickerExpanded = true;
        // The animation work is posted to run on a later pass of the main looper rather than
        // inside the current click.
        new Handler().post(() -> {
            // "Animate" the day picker open
            dayPickerItem.icon.animate().rotation(180);
            binding.picker.setVisibility(View.VISIBLE);
            binding.picker.animate().scaleY(1).setDuration(150);
            binding.overlay.setVisibility(View.VISIBLE);
            binding.overlay.animate().alpha(1).setDuration(150);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int widthDiff = binding.circle.getWidth();
                int heightDiff = binding.circle.getHeight();
                // The reveal radius is the diagonal of circle; for example, a 300 by 400 view
                // gives 500.
                float w = (float) Math.sqrt(widthDiff * widthDiff + heightDiff * heightDiff);

                // Before circle has been laid out its size is 0, so the screen width is used as
                // the radius instead.
                if (widthDiff == 0 || heightDiff == 0) w = metrics.widthPixels;

                Logcat.d(w);

                Logcat.d(widthDiff + " " + heightDiff + " " + w);

                // The reveal grows from x equal to the screen width and y equal to 0, out to
                // radius w.
                Animator animator = ViewAnimationUtils.createCircularReveal(binding.circle, metrics.widthPixels, 0, 0, w);
                // The 200 ms delay lets the 150 ms picker scale finish before the rows appear.
                animator.setStartDelay(200);
                animator.setDuration(300);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // circle stays GONE from setupDayPicker until the reveal starts, so it
                        // does not show during the delay.
                        binding.circle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                animator.start();
            } else {
                binding.circle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shrinks circle back to its top-right corner, then collapses the picker and fades out the
     * overlay. The optional callback runs 75 ms after the collapse, and null means nothing runs
     * afterwards.
     */
    public void hideDayPicker(Runnable shit) {
        pickerExpanded = false;
        int delay = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int widthDiff = binding.circle.getWidth();
            int heightDiff = binding.circle.getHeight();
            float w = (float) Math.sqrt(widthDiff * widthDiff + heightDiff * heightDiff);
            // The reverse of the open reveal: radius w down to 0, centred at the circle's width
            // and y equal to 0.
            Animator animator = ViewAnimationUtils.createCircularReveal(binding.circle, binding.circle.getWidth(), 0, w, 0);
            animator.setStartDelay(75);
            animator.setDuration(300);
            // circle must be visible for the shrinking reveal to draw.
            binding.circle.setVisibility(View.VISIBLE);

            animator.start();
            // The picker collapse and overlay fade wait 200 ms so the reveal shrinks first.
            delay = 200;
        }

        binding.picker.animate().scaleY(0).setDuration(150).setStartDelay(delay).withEndAction(() -> {
            binding.picker.setVisibility(View.GONE);
            binding.circle.setVisibility(View.GONE);
            if (shit != null) new Handler().postDelayed(shit, 75);
        });
        binding.overlay.animate().alpha(0).setDuration(150).setStartDelay(delay).withEndAction(() -> binding.overlay.setVisibility(View.GONE));
        // Uses dayPickerItem, so it expects the menu picker to have been inflated.
        dayPickerItem.icon.animate().rotation(0);
    }

    public void notifyFavoriteChanged() {
        // Returns early when the fragment manager gives no list.
        if (getSupportFragmentManager().getFragments() == null)
            return;

        // Every attached FavoritesFragment is refreshed, whichever tab is selected.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoritesFragment)
                ((FavoritesFragment) fragment).update();
        }
    }

    void showVariantContent(boolean animated) {
        // Acts only while the content is hidden (alpha below 0.5, as showVariantLoading leaves
        // it), so repeated calls do not restart the fade.
        if (binding.variantContent.getAlpha() < .5f) {
            if (animated)
                binding.variantContent.setAlpha(0f);
            else
                binding.variantContent.setAlpha(1f);

            // Animated: the content fades from 0 to 1 over 300 ms, then variantLoading is hidden.
            // Not animated: the content jumps to full opacity and variantLoading keeps its
            // visibility.
            if (animated)
                binding.variantContent
                        .animate()
                        .alpha(1f)
                        .setDuration(300)
                        .withEndAction(() -> {
                            binding.variantLoading.setVisibility(View.GONE);
                        })
                        .start();
        }
    }

    void showVariantLoading() {
        // Only hides the content by alpha; the visibility of variantLoading is not changed here.
        binding.variantContent.setAlpha(0f);
    }

    void showErrorMessage(String message) {
        // A long snackbar anchored to contentRoot.
        Snackbar.make(binding.contentRoot, message, Snackbar.LENGTH_LONG).show();
    }

    public void setReturnFromDetail(boolean returnFromDetail) {
        // Lets other code mark the next onResume as a return from a detail screen.
        this.returnFromDetail = returnFromDetail;
    }
}
