package com.ralneno.eventee;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.Response.JoinResponse;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.injection.components.AppComponent;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.main.viewpager.MainAdapter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import rx.Observable;

import standin.RestApi;
import standin.StandInServer;

/**
 * What the tests share: the app as the manifest starts it (EventeeApp, its Dagger graph), the stand-in
 * server on 127.0.0.1 for each test, a logged-in user, waiting for work that other threads finish on
 * the main looper, and reading the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    protected StandInServer server;

    @Before
    public void startStandInServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopStandInServer() {
        server.stop();
    }

    public static AppComponent app() {
        return EventeeApp.appComponent;
    }

    /** Stores a token of the user (valid for an hour), as a logged-in app has it. */
    public static void storeToken(long userId) {
        app().authUtil().setToken(RestApi.token(userId, 60 * 60 * 1000L));
    }

    /** Logs the user in as the login screen does, without asking the server: the token, then the session. */
    public static void logIn(long userId, String name) {
        storeToken(userId);
        app().authUtil().logInUser(name, false, false, false, userId);
    }

    /** Logs in as the login screen does: the token, the profile stored, the seed event joined in its role. */
    public static JoinResponse logInAndJoin(long userId, boolean anonymous) {
        storeToken(userId);
        Profile profile = app().myApi().getProfile().toBlocking().first();
        app().authUtil().logInUser(profile.getName(), false, false, anonymous, profile.getId());
        app().myRepo().createOrUpdate(profile);
        JoinResponse join = app().myApi().joinEvent(217L, new JoinBody("Robolectric", "35", "a", null, null))
                .toBlocking().first();
        app().authUtil().setRole(join.getRole());
        return join;
    }

    /** As logInAndJoin, the event's networking setting stored too. */
    public static void logIn(long userId, boolean anonymous) {
        app().authUtil().setNetworking(logInAndJoin(userId, anonymous).getNetworking());
    }

    /**
     * Runs the main looper until the condition holds (10 s at most); each round its clock moves on by
     * stepMillis (0: only what is due runs).
     */
    public static void await(String what, long stepMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            idle(stepMillis);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper until the condition holds (10 s at most). */
    public static void await(String what, BooleanSupplier condition) {
        await(what, 0, condition);
    }

    /** Waits with the main looper's clock following the real one (delayed posts run), then runs what is due. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        await(what, 10, condition);
        idle(0);
    }

    /** Waits for work of other threads and the main looper, 20 ms of its clock run before each look. */
    public static void until(String what, BooleanSupplier condition) {
        await(what, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    /** Lets the main looper run for a while: animations, layout, posted work. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Subscribes and waits for the observable to complete; its error is thrown. */
    public static void complete(Observable<?> observable) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        boolean[] done = {false};
        observable.subscribe(x -> { }, error::set, () -> done[0] = true);
        await("completion", () -> done[0] || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        waitUntil("an activity start", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    public static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The data binding of the activity's content view. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static <B extends ViewDataBinding> B binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The text a person sees: every shown TextView's text, one a line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** MainActivity started as the login screen starts it, once its sync has shown the tabs. */
    public static MainActivity startMain(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("OPEN_ON_DAY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        until("the tabs", () -> bindingOf(main).bottomNavigation.getItemsCount() > 0);
        return main;
    }

    public static ActivityMainBinding bindingOf(MainActivity main) {
        return binding(main);
    }

    /** Selects the bottom-bar tab showing the given page, as a tap on it does. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        MainAdapter adapter = (MainAdapter) bindingOf(main).viewpager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                bindingOf(main).bottomNavigation.setCurrentItem(i, true);
                idle(500);
                return (T) adapter.getItem(i);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The row of the list that shows the text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && visibleText(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of all the list's rows, each scrolled into view in turn. */
    public static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            out.append(row == null ? "" : visibleText(row));
        }
        return out.toString();
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The snackbar text shown in the activity, or "" without one. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    /** Runs the services the app has asked to start since, as the system would: one instance each. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            Class<? extends Service> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            ServiceController<? extends Service> controller = services.get(type);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                services.put(type, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Destroys the services runStartedServices started. */
    public static void stopServices() {
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }
}
