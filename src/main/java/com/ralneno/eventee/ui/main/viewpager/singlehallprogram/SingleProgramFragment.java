/*
 * Shows one hall's lecture list with an empty-state layout. onCreate injects the view model, and
 * onCreateView then builds the adapter from that view model's provider, so injection must come
 * first. update() asks the view model to fetch lectures, switches between the empty and content
 * layouts (fading only when the state flips), refreshes the adapter and jumps to the current time.
 * Clicks are forwarded to the view model. The clicked position is remembered so that onResume can
 * rebind just that row when the user comes back.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.databinding.FragmentSingleProgramBinding;
import com.ralneno.eventee.databinding.ItemSingleHallBinding;
import com.ralneno.eventee.ui.base.ScrollableToTime;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SingleProgramFragment extends UpdateableFragment<FragmentSingleProgramBinding, SingleProgramMvvm.ViewModel> implements SingleProgramMvvm.View, MainFragment, ScrollableToTime {

    SingleProgramAdapter adapter;

    /**
     * -1 means no lecture has been clicked yet.
     */
    int lastClickedPosition = -1;


    LinearLayoutManager manager;
    /**
     * Starts true so the first onResume after creation skips the single-row refresh. onResume then
     * clears it.
     */
    boolean isRecreating = true;
    int index = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets viewModel, which initRecyclerView needs in onCreateView.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setAndBindContentView(inflater, container, R.layout.fragment_single_program, savedInstanceState);
        // initRecyclerView uses binding and viewModel, so it runs after the content view is set
        // up.
        initRecyclerView();
        // Tints the empty-state image with the primary color in OVERLAY mode.
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logcat.d(lastClickedPosition);
        // The bounds check guards against a stored position that no longer exists because the list
        // shrank while the fragment was paused.
        if (adapter != null && lastClickedPosition >= 0 && lastClickedPosition < adapter.getItemCount() && !isRecreating) {
            adapter.notifyItemChanged(lastClickedPosition);
        }
        isRecreating = false;
    }

    @Override
    public String getTitle() {
        return EventeeApp.getRes().getString(R.string.program_title);
    }


    @Override
    public void update() {

        Logcat.d("updating");

        // If the view or view model is gone, a custom Answers event is logged and the fragment
        // unsubscribes from mUpdateManager, so no further updates reach it.
        if (viewModel == null || binding == null) {
            Answers.getInstance().logCustom(new CustomEvent("Single hall binding || viewmodel null"));
            mUpdateManager.unsubscribe(this);
            return;
        }

        // Without event data there is nothing to fetch, so the current views are left as they are.
        if (viewModel.getEventData() == null) return;

        // Fetching refills the same provider the adapter reads, so the list read below and the
        // adapter see the same data.
        viewModel.fetchLectures();

        ArrayList<Lecture> lectures = viewModel.getProvider().getLectures();

        // animate only when switching between the empty and the content state
        boolean animate = (adapter.getItemCount() == 0 && lectures != null && lectures.size() > 0) || (adapter.getItemCount() != 0 && (lectures == null || lectures.size() == 0));


        if (lectures != null && lectures.size() > 0) {
            showContentView(animate);
            adapter.notifyDataSetChanged();

        } else {
            showEmptyView(animate);
            adapter.notifyDataSetChanged();

        }
        // After each update the list jumps without animation to the current time slot.
        scrollToTime(false);
    }

    public void initRecyclerView() {
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);

        // The adapter shares the view model's provider, so the view model owns the data and the
        // fragment only notifies.
        adapter = new SingleProgramAdapter(getContext(), viewModel.getProvider());
        adapter.setClickListener(new SingleProgramAdapter.LectureClickListener() {
            @Override
            public void onLectureClicked(int position, Lecture lecture) {
                lastClickedPosition = position;
                ((SingleProgramAdapter.LectureClickListener) viewModel).onLectureClicked(position, lecture);
            }

            @Override
            public void onLongClicked(long id, ItemSingleHallBinding binding) {
                ((SingleProgramAdapter.LectureClickListener) viewModel).onLongClicked(id, binding);
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void scrollToTime(boolean smooth) {

        // Scrolling happens only for today's program, and only once a list exists.
        if (!viewModel.isToday() || viewModel.getProvider().getLectures() == null) return;

        int index = 0;

        // Both now and each start time are moved to UTC, so the comparison does not depend on
        // zones.
        DateTime now = DateTime.now().withZone(DateTimeZone.UTC);

        Logcat.d(now.toString());

        // position just before the first lecture that has not started yet
        for (Lecture l : viewModel.getProvider().getLectures()
                ) {

            Logcat.d(l.getStart().toString());

            if (l.getStart().withZone(DateTimeZone.UTC).isAfter(now)) {
                index = viewModel.getProvider().getLectures().indexOf(l) - 1;
                // When the very first lecture is still in the future, the -1 is clamped to 0.
                if (index < 0) index = 0;
                break;
            }
        }

        Logcat.d(index);

        // The manager is null until initRecyclerView has run.
        if (manager != null) {
            if (smooth) {
                // Snapping to start puts the target lecture at the top of the list instead of
                // anywhere it merely becomes visible.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };

                smoothScroller.setTargetPosition(index);
                manager.startSmoothScroll(smoothScroller);


            } else {
                manager.scrollToPosition(index);
            }
        }
    }

    /**
     * When animated, the empty layout fades in over 150 ms while the list and timeline fade out.
     * They are set to GONE only once their fade ends.
     */
    private void showEmptyView(boolean animate) {
        if (animate) {
            binding.emptyLayout.setAlpha(0f);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.animate().alpha(1f).setDuration(150);
            binding.recyclerView.animate().alpha(0f).withEndAction(() -> binding.recyclerView.setVisibility(View.GONE));
            binding.timeLine.animate().alpha(0f).withEndAction(() -> binding.timeLine.setVisibility(View.GONE));
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.timeLine.setVisibility(View.GONE);
        }
    }

    private void showContentView(boolean animate) {
        if (animate) {
            // Alpha is set to 0 before the views become visible, so they fade in rather than
            // flashing at full opacity.
            binding.recyclerView.setAlpha(0f);
            binding.timeLine.setAlpha(0f);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.timeLine.setVisibility(View.VISIBLE);
            binding.recyclerView.animate().alpha(1f).setDuration(150);
            binding.timeLine.animate().alpha(1f).setDuration(150);
            binding.emptyLayout.animate().alpha(0f).withEndAction(() -> binding.emptyLayout.setVisibility(View.GONE));
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.timeLine.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_program;
    }
}
