package com.ralneno.eventee.ui;

import static com.ralneno.eventee.AppTestSupport.app;
import static com.ralneno.eventee.AppTestSupport.await;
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

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.Response.JoinResponse;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.main.viewpager.MainAdapter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.RestApi;

/** What the tests of the news, networking, chat, menu and profile screens share. */
public final class Screens {

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private Screens() {
    }

    /** Logs in as the login screen does: the token, the profile stored, the event joined. */
    public static void logIn(long userId, boolean anonymous) {
        app().authUtil().setToken(RestApi.token(userId, 60 * 60 * 1000L));
        Profile profile = app().myApi().getProfile().toBlocking().first();
        app().authUtil().logInUser(profile.getName(), false, false, anonymous, profile.getId());
        app().myRepo().createOrUpdate(profile);
        JoinResponse join = app().myApi().joinEvent(217L, new JoinBody("Robolectric", "35", "a", null, null))
                .toBlocking().first();
        app().authUtil().setRole(join.getRole());
        app().authUtil().setNetworking(join.getNetworking());
    }

    /** MainActivity started as the login screen starts it, once its sync has shown the tabs. */
    public static MainActivity startMain(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("OPEN_ON_DAY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        until("the tabs", () -> bindingOf(main).bottomNavigation.getItemsCount() > 0);
        return main;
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

    public static com.ralneno.eventee.databinding.ActivityMainBinding bindingOf(MainActivity main) {
        return binding(main);
    }

    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static <B extends ViewDataBinding> B binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The text of every shown TextView under the view, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row of the list that shows the text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && texts(row).contains(text)) {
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
            out.append(row == null ? "" : texts(row));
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

    /** Waits (10 s at most) for work of other threads and the main looper, its clock moving on, to make it hold. */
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
