/*
 * Shows the app menu as a list. update builds a new MenuAdapter from generateItems, which reads
 * the user, event and about entries from the view model and wires each row's click to a view-model
 * action such as logout, leaving the event or opening a detail screen. onResume rebinds the user
 * row and writes the app version into the footer text. The view model and mUpdateManager are
 * injected in onCreate, and update needs both viewModel and binding to be set.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.databinding.FragmentMenuBinding;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuFragment extends UpdateableFragment<FragmentMenuBinding, MenuMvvm.ViewModel> implements MenuMvvm.View, MainFragment {

    /**
     * Replaced on every update and null until the first update runs.
     */
    MenuAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything reads viewModel or mUpdateManager.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_menu, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh the user row
        if (adapter != null && adapter.getItemCount() != 0) {
            // Position 1 is the user row, because generateItems puts a divider at 0 and the user
            // item at 1; this rebinds only that row.
            adapter.notifyItemChanged(1);
        }


        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws a checked exception when the package is not found; any failure
            // leaves the version text unchanged and only prints the stack trace.
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            binding.version.setText("Version " + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update() {
        Logcat.d("updating");
        // Both are needed, because generateItems reads viewModel and the list lives in binding.
        if (viewModel != null && binding != null) {
            adapter = new MenuAdapter();
            adapter.setItems(generateItems());
            // A new LinearLayoutManager and a new adapter are set on every update, replacing the
            // previous list entirely.
            binding.menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.menuRecycler.setAdapter(adapter);
        } else {
            // When either one is missing, the event is logged to Answers and the fragment
            // unsubscribes itself from mUpdateManager.
            Answers.getInstance().logCustom(new CustomEvent("Menu binding || viewmodel null"));
            mUpdateManager.unsubscribe(this);
        }
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.menu_title);
    }

    /**
     * Builds the rows in a fixed order: divider, user, divider, the change-event item unless the
     * event is static, the event's about entries under a divider named after the event, the app
     * section with about and feedback links, a final divider, and a logout row for users who are
     * not anonymous.
     */
    public ArrayList<MenuAdapter.ViewItem> generateItems() {
        List<About> abouts = viewModel.getAllAbouts();
        ArrayList<MenuAdapter.ViewItem> viewItems = new ArrayList<>();

        viewItems.add(MenuAdapter.ViewItem.Divider(""));
        // Tapping the user row sends anonymous users to logoutAnonym, which opens the login
        // screen, and sends everyone else to the profile detail.
        viewItems.add(MenuAdapter.ViewItem.User(viewModel.getUserInfo(), viewModel.isAnonymous(), item -> {
            if (viewModel.isAnonymous()) {
                viewModel.logoutAnonym();
            } else {
                viewModel.showProfileDetail();
            }
        }));

        viewItems.add(MenuAdapter.ViewItem.Divider(""));
        if(!viewModel.isEventStatic()) {
            viewItems.add(MenuAdapter.ViewItem.Item(R.drawable.ic_change, ResourceUtil.getString(R.string.menu_label_change), pressedItem -> {
                viewModel.leaveEvent();
            }));
        }

        // The divider named after the event is added only when there is at least one about entry.
        if (abouts.size() > 0) {
            viewItems.add(MenuAdapter.ViewItem.Divider(viewModel.getEventInfo().getName()));
            // Sorts by getOrder in ascending order, so orders 3, 1, 2 become 1, 2, 3.
            Collections.sort(abouts, (a1, a2) -> a1.getOrder() - a2.getOrder());
            for (About about : abouts) {
                viewItems.add(MenuAdapter.ViewItem.About(about, item -> {
                    // Each row's listener captures its own About and opens that entry's detail by
                    // id.
                    viewModel.showAboutDetail(about.getId());
                }));
            }
        }


        viewItems.add(MenuAdapter.ViewItem.Divider("Partner Conference 2018"));
        viewItems.add(MenuAdapter.ViewItem.Item(R.drawable.ic_about_eventee, ResourceUtil.getString(R.string.menu_label_about_eventee), item -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://menu-app.example/")));
        }));

        viewItems.add(MenuAdapter.ViewItem.Item(R.drawable.ic_feedback, ResourceUtil.getString(R.string.menu_label_feedback), item -> {
            // The feedback URL comes from string resources and opens in whichever app handles
            // ACTION_VIEW.
            String url = ResourceUtil.getString(R.string.menu_url_feedback);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }));


        viewItems.add(MenuAdapter.ViewItem.Divider(""));

        // Anonymous users get no logout row; they leave through the user row instead.
        if (!viewModel.isAnonymous()) {
            viewItems.add(MenuAdapter.ViewItem.Logout(R.drawable.ic_logout, ResourceUtil.getString(viewModel.isAnonymous() ? R.string.menu_label_login : R.string.menu_label_logout), item -> {
                if (viewModel.isAnonymous()) {
                    viewModel.logoutAnonym();
                } else {
                    viewModel.logout();
                }
            }));
        }
        return viewItems;
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_menu;
    }


}
