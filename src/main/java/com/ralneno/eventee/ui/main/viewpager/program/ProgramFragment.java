/*
 * Shows the program for the session's selected day in a ProgramView, or an empty layout when that
 * day has no lectures. Injection in onCreate fills viewModel and mUpdateManager. update() wires
 * the view model in as the view's lecture and break listener, then posts the rebuild of the grid.
 * On resume, the fragment can push the last clicked lecture's favorite state and the current time
 * to the view. The isRecreating flag decides when that happens.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.databinding.FragmentProgramBinding;
import com.ralneno.eventee.ui.base.ScrollableToTime;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.view.program.ProgramView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ProgramFragment extends UpdateableFragment<FragmentProgramBinding, ProgramMvvm.ViewModel> implements ProgramMvvm.View, MainFragment, ScrollableToTime {

    /**
     * True from onCreateView until the end of the following onResume, so the first resume after
     * the view is built skips the refresh.
     */
    boolean isRecreating = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModel and mUpdateManager through ProgramFragment_MembersInjector; update() and
        // onResume read both.
        fragmentComponent().inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = setAndBindContentView(inflater, container, R.layout.fragment_program, savedInstanceState);

        // Set after binding, so the onResume that follows a freshly built view does not refresh
        // data the view has not been given yet.
        isRecreating = true;

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tints the empty-state image with the primary color using the OVERLAY blend mode.
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the activity is finishing, but the flag below is still cleared.
        if (!getActivity().isFinishing()) {
            // Runs only on resumes where the view was kept, such as returning from the lecture
            // screen opened by onClicked. It re-reads the last clicked lecture's favorite state
            // and moves the time line to the current UTC time, passing the event's timezone along.
            if (!isRecreating) {
                viewModel.updateFavorite();
                binding.viewProgram2.updateTime(DateTime.now().withZone(DateTimeZone.UTC), viewModel.getEventInfo().getTimezone());
            }
        }
        // Cleared on every resume, so only the first resume after each onCreateView is skipped.
        isRecreating = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getTitle() {
        return EventeeApp.getRes().getString(R.string.program_title);
    }

    @Override
    public void update() {
        Logcat.e("updating");
        // If either is null, the fragment logs a custom analytics event and unsubscribes itself
        // from mUpdateManager instead of drawing.
        if (viewModel != null && binding != null) {
            if (binding.viewProgram2 != null) {
                // These casts hold because ProgramViewModel implements both listener interfaces.
                // Any other ProgramMvvm.ViewModel would throw a ClassCastException here.
                binding.viewProgram2.setLectureViewListener((ProgramView.LectureViewListener) viewModel);
                binding.viewProgram2.setBreakViewListener((ProgramView.BreakViewListener) viewModel);

                // Posted: the grid's row height is the scroller's laid-out height, which a page
                // that was just created does not have yet.
                binding.viewProgram2.post(() -> { if (binding != null) updateProgram(); });
            }
        } else {
            Answers.getInstance().logCustom(new CustomEvent("Multi hall binding || viewmodel null"));
            mUpdateManager.unsubscribe(this);
        }
    }

    public void updateProgram() {
        // An empty lecture list hides the grid and shows emptyLayout, but the view model is still
        // handed to the grid below in both cases.
        if (viewModel.getEventData().getLectures().size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.viewProgram2.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.viewProgram2.setVisibility(View.VISIBLE);
        }

        binding.viewProgram2.setProgram((ProgramViewModel) viewModel);
    }

    @Override
    public void scrollToTime(boolean preselect) {
        // Scrolls the grid to the current moment in UTC, passing true as the second argument.
        binding.viewProgram2.scrollToTimeLine(DateTime.now().withZone(DateTimeZone.UTC), true);
    }

    @Override
    public void updateFavorite(Lecture lecture) {
        // Forwards the single changed lecture to the grid, which ProgramViewModel.updateFavorite
        // calls after a return from the lecture screen.
        binding.viewProgram2.updateFavorite(lecture);
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_program;
    }
}
