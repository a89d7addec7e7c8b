/*
 * Draws an event schedule as a scrollable grid, with one row per hall and time running left to
 * right, and places lecture and break views at pixel positions derived from their timestamps.
 * setProgram is the entry point. It moves the previous bindings into reuse pools, indexes the
 * halls, computes padded time limits, sizes the containers, rebinds views from the pools or
 * inflates new ones, removes leftovers, and then places the current-time label and the dimming
 * overlay. The program scroller drives the top clock bar and the left hall bar through scroll
 * listeners. Every x coordinate depends on minimumTimestamp, density and CELL_WIDTH, and every y
 * coordinate on rowHeight, so these must be set before anything is positioned.
 */
package com.ralneno.eventee.view.program;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.databinding.ViewBreakBinding;
import com.ralneno.eventee.databinding.ViewHallNameBinding;
import com.ralneno.eventee.databinding.ViewLectureBinding;
import com.ralneno.eventee.databinding.ViewProgramBinding;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramViewModel;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import cz.ralneno.utils.BidirScrollView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ProgramView extends FrameLayout {
    /**
     * Width of one hour in dp; multiplying by density gives pixels, so at density 2 a 1.5-hour
     * lecture is 1.5 * 300 * 2 = 900 px wide.
     */
    public static final double CELL_WIDTH = 300;
    /**
     * Milliseconds per hour, as a double so that dividing a millisecond span by it yields
     * fractional hours rather than truncating.
     */
    public static final double TIMESTAMP_TO_HOURS = (1000 * 60 * 60);

    /**
     * Compared against model.shouldScroll() in the layout listener set up by setProgram; any value
     * other than SCROLL_TO_TIME or SCROLL_TO_START ends in the no-scroll branch.
     */
    public static int NO_SCROLL = -1;
    public static int SCROLL_TO_TIME = 0;
    public static int SCROLL_TO_START = 1;

    /**
     * How many hall rows fit into the visible scroller height; setProgram sets it to the hall
     * count for 1 to 3 halls and to 4 otherwise, and rowHeight is the scroller height divided by
     * it.
     */
    public double VERTICAL_HALLS_COUNT = 4;

    ViewProgramBinding viewBinding;
    private LayoutInflater inflater;
    /**
     * Pixels per dp; it scales every time-to-pixel conversion in this class.
     */
    private double density = 0;
    private int densityClass = 0;
    private int barHeight = 0;
    /**
     * Pixel width of the left hall bar, added to the top bar width and to the time label's margin
     * so the clock strip lines up with the program columns.
     */
    private int leftBarOffset = 0;
    private int topSpace = 0;
    private int rowHeight = 0;
    /**
     * Padded bounds of the program in epoch milliseconds, set by findTimeLimits; x = 0 in the
     * program container corresponds to minimumTimestamp.
     */
    private long minimumTimestamp = 0;
    private long maximumTimestamp = 0;

    /**
     * Hours since the epoch matching the two timestamps, used for the background width and the
     * current-time offset.
     */
    private double minumumHour = 0.0;
    private double maximumHour = 24.0;
    private TextView currentTimeLabel = null;
    private View mColorFilter = null;

    /**
     * True only while the current time lies strictly between the padded limits; updateTime sets it
     * and then shows or hides the label and overlay.
     */
    boolean shouldShowCurrentTime = false;

    /**
     * One-shot listener that performs the initial scroll after the next layout pass and then
     * unregisters itself.
     */
    ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public interface ProgramViewInflateListener {
        void onInflated();
    }


    /**
     * Realm lists from the most recent EventData; they stay null until setProgram runs with
     * non-null data, and every layout method reads them.
     */
    RealmList<LectureHall> mHalls = null;
    RealmList<Lecture> mLectures = null;
    RealmList<Pause> mBreaks = null;

    /**
     * Row lookups rebuilt on each setProgram, one keyed by hall object and one by hall id; both
     * map to the hall's position in mHalls.
     */
    HashMap<LectureHall, Integer> hallIndices = new HashMap<>();
    HashMap<Long, Integer> hallIdIndices = new HashMap<>();

    /**
     * Bindings currently in use, keyed by model object; the detached lists are reuse pools filled
     * by detachAllViews and drained from the front by the get*View methods.
     */
    Map<LectureHall, ViewHallNameBinding> hallNameViews = new HashMap<>();
    List<ViewHallNameBinding> detachedHallNameViews = new ArrayList<>();

    Map<Lecture, ViewLectureBinding> lectureViews = new HashMap<>();
    List<ViewLectureBinding> detachedLectureViews = new ArrayList<>();

    /**
     * A break can be split into several views, one for each contiguous run of hall rows it is
     * allowed to cover.
     */
    Map<Pause, ArrayList<ViewBreakBinding>> breakViews = new HashMap<>();
    List<ViewBreakBinding> detachedBreakViews = new ArrayList<>();

    /**
     * For each break, one flag per hall index; true means that row is free for the break to be
     * drawn in.
     */
    Map<Pause, boolean[]> breakWindows = new HashMap<>();


    /**
     * Callbacks receive the model id stored in the clicked view's tag.
     */
    public interface BreakViewListener {
        void onBreakClicked(long breakId);
    }
    public interface LectureViewListener {
        void onClicked(long lectureId, View view);
        void onLongClicked(long lectureId, View view);
    }

    BreakViewListener breakViewListener;
    LectureViewListener lectureViewListener;

    public void setBreakViewListener(BreakViewListener listener) {
        breakViewListener = listener;
    }

    public void setLectureViewListener(LectureViewListener listener) {
        lectureViewListener = listener;
    }

    public ProgramView(Context context) {
        this(context, null);
    }

    public ProgramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    ClockStripView clockStripView;
    ProgramBackgroundView programBackgroundView;

    /**
     * Forwards only the vertical offset to the program scroller; this bar has scrolling disabled
     * in the constructor, so user drags only reach the program scroller.
     */
    ScrollViewListener leftScrollListener = (scrollX, scrollY, oldScrollX, oldScrollY) -> {
        viewBinding.programScroller.scrollTo(viewBinding.programScroller.getScrollX(), scrollY);
    };

    /**
     * Forwards only the horizontal offset to the program scroller, keeping its current vertical
     * position.
     */
    ScrollViewListener topScrollListener = (scrollX, scrollY, oldScrollX, oldScrollY) -> {
        viewBinding.programScroller.scrollTo(scrollX, viewBinding.programScroller.getScrollY());
    };

    /**
     * The program scroller is the driver; each change is mirrored to both bars so the hall names
     * and clock strip stay aligned with the grid.
     */
    BidirScrollView.ScrollChangeListener programScrollListener = (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        viewBinding.topScroller.scrollTo(scrollX, scrollY);
        viewBinding.leftScroller.scrollTo(scrollX, scrollY);
    };

    public ProgramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        density = getResources().getDisplayMetrics().density;
        densityClass = getResources().getDisplayMetrics().densityDpi;
        leftBarOffset = ResourceUtil.getDimensionInPixel(R.dimen.program_left_bar_width);

        inflater = LayoutInflater.from(context);
        // In the layout editor nothing is inflated and viewBinding stays null, so the methods that
        // touch viewBinding can only be used at runtime.
        if (!isInEditMode()) {
            viewBinding = DataBindingUtil.inflate(inflater, R.layout.view_program, this, true);
            viewBinding.programScroller.setScrollChangeListner(programScrollListener);
            viewBinding.leftScroller.setListener(leftScrollListener);
            viewBinding.leftScroller.setEnableScrolling(false);

            viewBinding.topScroller.setScrollViewListener(topScrollListener);
            viewBinding.topScroller.setEnableScrolling(false);

            viewBinding.invalidateAll();
        }
    }



    /**
     * Converts the padded time span into pixels, for example a 3-hour span at density 2 gives 3 *
     * 300 * 2 = 1800 px for the program and 1800 + leftBarOffset for the top bar. It relies on
     * findTimeLimits and rowHeight having been set first.
     */
    void setBaseDimensions() {
        int topBarWidth = (int)((maximumTimestamp - minimumTimestamp) / TIMESTAMP_TO_HOURS * CELL_WIDTH * density + leftBarOffset);
        int programWidth = (int)((maximumTimestamp - minimumTimestamp) / TIMESTAMP_TO_HOURS * CELL_WIDTH * density);
        // Total height is one rowHeight per hall, with no extra space between rows.
        int programHeight = mHalls.size() * rowHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinding.programTopBar.getLayoutParams();
        params.width = topBarWidth;
        viewBinding.programTopBar.setLayoutParams(params);
        viewBinding.programTopBar.invalidate();
        params = (FrameLayout.LayoutParams) viewBinding.program.getLayoutParams();
        params.width = programWidth;
        params.height = programHeight;
        viewBinding.program.setLayoutParams(params);
        viewBinding.program.invalidate();
        params = (FrameLayout.LayoutParams) viewBinding.programLeftBar.getLayoutParams();
        params.height = programHeight;
        viewBinding.programLeftBar.setLayoutParams(params);
        viewBinding.programLeftBar.invalidate();

    }

    public final void setProgram(ProgramViewModel model) {
        EventData data = model.getEventData();
        EventInfo info = model.getEventInfo();

        // With missing data the method returns before touching anything, so the previously shown
        // program stays on screen.
        if (data == null || info == null) return;

        // Current bindings move into the pools before the indices are cleared, so their views stay
        // attached and can be reused below instead of inflated again.
        detachAllViews();

        hallIndices.clear();
        hallIdIndices.clear();

        DateTime currentTimeUTC = DateUtil.getCurrentTimeUTC();

        mHalls = data.getHalls();
        mLectures = data.getLectures();
        mBreaks = data.getBreaks();

        int i = 0;

        for (LectureHall hall : mHalls) {
            hallIndices.put(hall, i);
            hallIdIndices.put(hall.getId(), i);

            i += 1;
        }

        // For example, 2 halls give rows of half the scroller height each, while 0 or 6 halls fall
        // back to 4 rows per screen.
        if (i > 0 && i < 4) {
            VERTICAL_HALLS_COUNT = i;
        } else VERTICAL_HALLS_COUNT = 4;

        findTimeLimits();

        // Reads the scroller's current measured height, so the row size reflects the layout state
        // at the moment setProgram is called.
        rowHeight = (int)(viewBinding.programScroller.getHeight() / VERTICAL_HALLS_COUNT);
        topSpace = (int) getContext().getResources().getDimension(R.dimen.program_tob_bar_topspace);
        barHeight = (int) getContext().getResources().getDimension(R.dimen.program_top_bar_height);

        setBaseDimensions();

        // The clock strip and background are created once and only reconfigured on later calls.
        if (clockStripView == null) {
            clockStripView = new ClockStripView(getContext());
            viewBinding.programTopBar.addView(clockStripView);
        }

        clockStripView.setMinimumTime(minimumTimestamp);
        clockStripView.setMaximumTime(maximumTimestamp);
        clockStripView.setTimeZone(info.getTimezone());
        clockStripView.invalidate();
        clockStripView.bringToFront();


        if (programBackgroundView == null) {
            programBackgroundView = new ProgramBackgroundView(getContext());
            viewBinding.program.addView(programBackgroundView);
        }
        programBackgroundView.init(minimumTimestamp, maximumTimestamp);
        programBackgroundView.setRowHeight(rowHeight, mHalls.size());

        FrameLayout.LayoutParams params = (LayoutParams) programBackgroundView.getLayoutParams();
        // Same width as programWidth in setBaseDimensions, computed from the hour values instead
        // of the timestamps.
        params.width = (int) ((maximumHour - minumumHour) * CELL_WIDTH * density);
        params.height = rowHeight * mHalls.size();
        programBackgroundView.setLayoutParams(params);


        ViewGroup.LayoutParams leftBarParams = viewBinding.programLeftBar.getLayoutParams();
        // Overrides the height set in setBaseDimensions by adding barHeight, because
        // bindHallNameView offsets every hall row down by barHeight.
        leftBarParams.height = rowHeight * mHalls.size() + barHeight;
        viewBinding.programLeftBar.setLayoutParams(leftBarParams);

        // Rebinding must come first so that it draws from the pools; removeUnboundDetachedViews
        // then removes only the pooled views that were not reused.
        rebindDetachedviews();

        removeUnboundDetachedViews();

        // Both helpers must run before updateTime, which dereferences currentTimeLabel and
        // mColorFilter.
        createCurrentTimeLayout();
        createColorOverlay();
        updateTime(currentTimeUTC, info.getTimezone());

        final int shouldScroll = model.shouldScroll();

        // The scroll waits for a global layout because the new container sizes from
        // setBaseDimensions take effect only after layout; currentTimeUTC is the instant captured
        // at the start of setProgram.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (shouldScroll == SCROLL_TO_TIME) {
                    Logcat.d("scroll to time");
                    scrollToTimeLine(currentTimeUTC, false);
                } else if (shouldScroll == SCROLL_TO_START) {
                    Logcat.d("scroll to start");
                    viewBinding.programScroller.scrollTo(0, 0);
                } else Logcat.d("no scroll");

                // The listener removes itself so the scroll happens once per setProgram; the older
                // removal method is used on platform versions 16 and below.
                if (Build.VERSION.SDK_INT > 16) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        invalidate();
    }

    /**
     * Only bookkeeping changes here: the views stay attached to their parents until rebinding
     * reuses them or removeUnboundDetachedViews removes them.
     */
    void detachAllViews() {
        for (Map.Entry<LectureHall, ViewHallNameBinding> entry : hallNameViews.entrySet()) {
            detachedHallNameViews.add(entry.getValue());
        }

        hallNameViews.clear();

        for (Map.Entry<Lecture, ViewLectureBinding> entry : lectureViews.entrySet()) {
            detachedLectureViews.add(entry.getValue());
        }

        lectureViews.clear();

        for (Map.Entry<Pause, ArrayList<ViewBreakBinding>> entry : breakViews.entrySet()) {
            detachedBreakViews.addAll(entry.getValue());
            // Empties each break's list after pooling its bindings, since several views may belong
            // to one break.
            entry.getValue().clear();
        }
        breakViews.clear();

        // Clearing the windows is required because layoutBreakWindows compares each break against
        // every entry already present in this map.
        breakWindows.clear();
    }

    /**
     * Removes pooled views that are still attached, each from the container it was added to; the
     * bindings stay in the pools for reuse on the next call.
     */
    void removeUnboundDetachedViews() {
        for (ViewHallNameBinding binding : detachedHallNameViews) {
            if (binding.getRoot().getParent() != null) {
                viewBinding.programLeftBar.removeView(binding.getRoot());
            }
        }

        for (ViewLectureBinding binding : detachedLectureViews) {
            if (binding.getRoot().getParent() != null) {
                viewBinding.program.removeView(binding.getRoot());
            }
        }

        for (ViewBreakBinding binding : detachedBreakViews) {
            if (binding.getRoot().getParent() != null) {
                viewBinding.program.removeView(binding.getRoot());
            }
        }
    }

    /**
     * Takes the earliest start and latest end over lectures and breaks using Realm aggregates on
     * the start and end fields, then pads each side by 500000 ms.
     */
    void findTimeLimits() {
        long timeDifference = 0;
        long latestTime = 0;


        if (mLectures.size() > 0) {
            timeDifference = (Long) mLectures.min("start");
            latestTime = (Long) mLectures.max("end");
        }
        // A break's start only replaces the minimum when it is earlier or when there are no
        // lectures. When there are no lectures, latestTime is still 0, so any later break end
        // wins. If both lists are empty, the range becomes -500000 to 500000.
        if (mBreaks.size() > 0) {

            if (mLectures.size() == 0 || (Long) mBreaks.min("start") < timeDifference) timeDifference = (Long) mBreaks.min("start");
            if ((Long) mBreaks.max("end") > latestTime) latestTime = (Long) mBreaks.max("end");
        }

        timeDifference -= 500000;
        latestTime += 500000;

        minimumTimestamp = timeDifference;
        maximumTimestamp = latestTime;

        // For example, a minimum of 7200000 ms gives 2.0 hours; these values are used for the
        // background width and current-time positioning.
        minumumHour = minimumTimestamp / TIMESTAMP_TO_HOURS;
        maximumHour = maximumTimestamp / TIMESTAMP_TO_HOURS;
    }

    /**
     * Every break's windows are computed before any break is bound, because laying out a later
     * break can clear flags of an earlier one.
     */
    void rebindDetachedviews() {
        for (LectureHall hall : mHalls) {
            bindHallNameView(hall);
        }

        for (Lecture lecture : mLectures) {
            bindLectureView(lecture);
        }

        // Lectures must already be indexed by hall, since each lecture marks its row as blocked
        // for overlapping breaks.
        for (Pause breakBlock : mBreaks) {
            layoutBreakWindows(breakBlock);
        }

        for (Pause breakBlock : mBreaks) {
            bindBreakViews(breakBlock);
        }
    }

    /**
     * Places a view in hall row vertical, spanning space rows. Worked example: starting 1.5 h
     * after minimumTimestamp and lasting 1 h, at density 2 with rowHeight 200, row 2, and an
     * event_row_space of 10 px, the view gets left 900, width 599, top 405 and height 190.
     */
    void setProgramElementPosition(final View view,
                                   final long timestamp,
                                   final long duration,
                                   final int vertical,
                                   final int space) {


        int leftMargin = (int) ((timestamp - minimumTimestamp) / TIMESTAMP_TO_HOURS * CELL_WIDTH * density);
        int topMargin = vertical * rowHeight;

        double vSpace = getResources().getDimension(R.dimen.event_row_space);
        // Half the row spacing goes above the view through the top margin and half is left below
        // it.
        int height = space * rowHeight - (int)vSpace;
        // The 1 px reduction leaves a visible gap between back-to-back elements in the same row.
        int width = (int)(((duration) / TIMESTAMP_TO_HOURS * CELL_WIDTH * density)) - 1;

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(width, height);

        lParams.setMargins(leftMargin, (int)(topMargin + vSpace/2.0), 0, 0);

        view.setLayoutParams(lParams);
    }


    /**
     * Reuses a pooled binding when one exists; in both cases the layout params are replaced
     * because rowHeight may have changed since the binding was created.
     */
    ViewHallNameBinding getHallNameView() {
        ViewHallNameBinding binding = null;

        if (detachedHallNameViews.isEmpty()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_hall_name, this.viewBinding.programLeftBar, false);
        } else {
            binding = detachedHallNameViews.remove(0);
        }

        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(barHeight, rowHeight));

        return binding;
    }

    /**
     * Rows alternate background colours by index, with even indices using the darker colour. The
     * top margin of index * rowHeight + barHeight places row 0 just below the top bar. The hall
     * must be a key of hallIndices.
     */
    void bindHallNameView(LectureHall hall) {

        if (hall == null) { return; }

        ViewHallNameBinding binding = getHallNameView();

        binding.getRoot().setTag(hall);

        binding.hallName.setText(hall.getName());

        int index = hallIndices.get(hall);
        if (index % 2 == 0) {
            binding.getRoot().setBackgroundColor(getContext().getResources().getColor(R.color.programDarkerColor));
        }
        else {
            binding.getRoot().setBackgroundColor(getContext().getResources().getColor(R.color.programNormalColor));
        }


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();

        params.setMargins(0, index * rowHeight + barHeight, 0, 0);

        binding.getRoot().setLayoutParams(params);

        // Pooled views are still attached, so adding them again would throw; only freshly inflated
        // views are added.
        if (binding.getRoot().getParent() == null) {

            viewBinding.programLeftBar.addView(binding.getRoot());
        }

        hallNameViews.put(hall, binding);
    }

    /**
     * Views carry their model id as a Long tag set during binding; views without such a tag, or
     * clicks with no listener registered, are ignored.
     */
    View.OnClickListener internalLectureViewClickedListener = view -> {
        Object tag = view.getTag();

        if (tag != null && tag instanceof Long && lectureViewListener != null)  {
            lectureViewListener.onClicked((Long)tag, view);
        }
    };

    View.OnClickListener internalBreakViewClickedListener = view -> {
        Object tag = view.getTag();

        if (tag != null && tag instanceof Long && breakViewListener != null) {
            breakViewListener.onBreakClicked((Long) tag);
        }
    };

    /**
     * Returns true to consume the long press only when the listener was notified.
     */
    View.OnLongClickListener internalLectureViewLongClickedListener = (View v) -> {
        Object tag = v.getTag();

        if (tag != null && tag instanceof Long && lectureViewListener != null)  {
            lectureViewListener.onLongClicked((Long)tag, v);
            return true;
        }
        return false;
    };

    View.OnLongClickListener internalBreakViewLongClickedListener = (View v) -> {
        Object tag = v.getTag();

        if (tag != null && tag instanceof Long && breakViewListener != null) {
            return true;
        }
        return false;
    };


    /**
     * Listeners are set again on every fetch, so pooled and new views behave the same way.
     */
    ViewLectureBinding getLectureView() {
        ViewLectureBinding binding = null;

        if (detachedLectureViews.isEmpty()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_lecture, this.viewBinding.program, false);
        } else {
            binding = detachedLectureViews.remove(0);
        }

        binding.getRoot().setOnClickListener(internalLectureViewClickedListener);
        binding.getRoot().setOnLongClickListener(internalLectureViewLongClickedListener);
        return binding;
    }

    /**
     * Uses hallIdIndices, so the lecture's hall id must belong to one of the current halls, and
     * the row height is always a single row.
     */
    void bindLectureView(Lecture lecture) {

        ViewLectureBinding binding = getLectureView();

        int hallIndex = hallIdIndices.get(lecture.getHallId());


        setProgramElementPosition(binding.getRoot(), lecture.getStartTimestamp(), lecture.getEndTimestamp() - lecture.getStartTimestamp(), hallIndex, 1);


        // The click listeners read this tag back as the lecture id.
        binding.getRoot().setTag(lecture.realmGet$id());

        bindLectureData(lecture, binding);


        // Narrow lectures show only a compact overlay instead of the full content
        if (binding.getRoot().getLayoutParams().width >= 100) {
            // With several speakers, a wide-enough lecture still needs room for a row of photos.
            // For example, if the margin resolves to 16 px and each photo slot to 48 px, 3
            // speakers need 16 + 3 * 48 = 160 px, so a 150 px lecture shows only the overlay.
            if (lecture.realmGet$speakersList().size() > 1) {
                int width = ResourceUtil.getDimensionInPixel(R.dimen.margin_8dp) + lecture.realmGet$speakersList().size() * ResourceUtil.getDimensionInPixel(R.dimen.size_24dp);
                if (binding.getRoot().getLayoutParams().width < width) {
                    binding.eventContent.setVisibility(GONE);
                    binding.eventSmallOverlay.setVisibility(VISIBLE);
                } else {
                    binding.eventContent.setVisibility(VISIBLE);
                    binding.eventSmallOverlay.setVisibility(GONE);
                }
            } else {
                binding.eventContent.setVisibility(VISIBLE);
                binding.eventSmallOverlay.setVisibility(GONE);
            }
        } else {
            binding.eventContent.setVisibility(GONE);
            binding.eventSmallOverlay.setVisibility(VISIBLE);
        }



        if (binding.getRoot().getParent() == null) {

            viewBinding.program.addView(binding.getRoot());
        }

        // Keying by the lecture object lets updateFavorite find this binding later.
        lectureViews.put(lecture, binding);
    }

    /**
     * Same pooling scheme as getLectureView, drawing from the break pool.
     */
    ViewBreakBinding getBreakView() {
        ViewBreakBinding binding = null;

        if (detachedBreakViews.isEmpty()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_break, this.viewBinding.program, false);
        } else {
            binding = detachedBreakViews.remove(0);
        }

        binding.getRoot().setOnClickListener(internalBreakViewClickedListener);
        binding.getRoot().setOnLongClickListener(internalBreakViewLongClickedListener);
        return binding;
    }

    /**
     * Draws one piece of a break covering space consecutive rows starting at hallIndex; the piece
     * is appended to that break's list in breakViews.
     */
    void bindSingleBreakView(Pause breakBlock, int hallIndex, int space) {

        ViewBreakBinding binding = getBreakView();

        long startTime = breakBlock.getStartTimestamp();
        long endTime = breakBlock.getEndTimestamp();

        setProgramElementPosition(binding.getRoot(), breakBlock.getStartTimestamp(), breakBlock.getEndTimestamp() - breakBlock.getStartTimestamp(), hallIndex, space);


        binding.getRoot().setTag(breakBlock.getId());

        bindBreakData(breakBlock, binding);


        if (binding.getRoot().getParent() == null) {
            viewBinding.program.addView(binding.getRoot());
        }

        ArrayList<ViewBreakBinding> list = breakViews.get(breakBlock);
        if (list == null) {
            list = new ArrayList<>();
            breakViews.put(breakBlock, list);
        }

        list.add(binding);

    }

    /**
     * Treats both intervals as half-open, so touching ends do not conflict. For example, a lecture
     * from 10:00 to 11:00 and a break from 11:00 to 11:30 give 10:00 + 1 h > 11:00, which is
     * false, so there is no conflict.
     */
    private boolean isLectureConflictWithBreak(Lecture lecture, Pause pause) {
        long lectureDuration = lecture.getEndTimestamp() - lecture.getStartTimestamp();
        long lectureStart = lecture.getStartTimestamp();

        long breakStart = pause.getStartTimestamp();
        long breakDuration = pause.getEndTimestamp() - pause.getStartTimestamp();

        if (lectureStart <= breakStart) {
            if (lectureStart + lectureDuration > breakStart) {
                return true;
            } else {
                return false;
            }
        } else {
            if (breakStart + breakDuration > lectureStart) {
                return true;
            } else {
                return false;
            }
        }
    }

    // Marks the halls in which the break can be drawn; where two breaks overlap, the shorter one gives way
    void layoutBreakWindows(Pause pause) {
        // Every row starts free and is then closed by lectures and by competing breaks.
        boolean[] windows = new boolean[mHalls.size()];
        Arrays.fill(windows, true);

        // The lecture's hall id must resolve through getHallIndexById to a valid row index.
        for (Lecture lecture : mLectures) {
            if (isLectureConflictWithBreak(lecture, pause)) {
                int hallIndex = getHallIndexById(lecture.getHallId());
                windows[hallIndex] = false;
            }
        }

        // Only breaks already processed are present in the map. Flags of those earlier arrays are
        // changed in place, so the map entries update without another put.
        for (Pause otherPause : breakWindows.keySet()) {
            boolean[] otherWindows = breakWindows.get(otherPause);
            if (otherPause != pause && otherWindows != null) {
                boolean overlap = overlap(pause.getStartTimestamp(), pause.getEndTimestamp(), otherPause.getStartTimestamp(), otherPause.getEndTimestamp());

                // With equal durations this is false, so the break processed earlier gives up the
                // shared rows. For example, with a 30-minute break A followed by an overlapping
                // 15-minute break B, B loses the rows where both were free and A keeps them.
                boolean pauseIsShorter = pause.getEndTimestamp() - pause.getStartTimestamp() < otherPause.getEndTimestamp() - otherPause.getStartTimestamp();

                for (int i = 0; i < mHalls.size(); i++) {
                    if (overlap && otherWindows[i] && windows[i]) {

                        if (pauseIsShorter) {
                            windows[i] = false;
                        } else {
                            otherWindows[i] = false;
                        }
                    }
                }
            }
        }

        breakWindows.put(pause, windows);
    }

    /**
     * Turns each run of free rows into one view. For example, windows [T, T, F, T] give a view at
     * row 0 spanning 2 rows and one at row 3 spanning 1; all-false windows produce no view.
     * layoutBreakWindows must have run for this break first.
     */
    void bindBreakViews(Pause pause) {
        boolean[] windows = breakWindows.get(pause);

        boolean counting = false;
        int spaceStartIndex = 0;

        for (int i = 0; i < mHalls.size(); i++) {
            if (counting == false && windows[i] == true) {
                counting = true;
                spaceStartIndex = i;
            }
            if (counting == true && windows[i] == false) {
                bindSingleBreakView(pause, spaceStartIndex, i - spaceStartIndex);
                counting = false;
            }
        }

        // Closes a run that reaches the last row, which the loop itself never ends.
        if (counting == true) {
            bindSingleBreakView(pause, spaceStartIndex, mHalls.size() - spaceStartIndex);
        }

    }


    /**
     * Shows the label and overlay only inside the padded range. The x offset is hours since
     * minumumHour * CELL_WIDTH * density; for example, 2.5 h at density 2 gives 1500 px.
     */
    public void updateTime(DateTime currentTime, String timeZone) {
        DateTime minimumDateTime = new DateTime(minimumTimestamp, DateTimeZone.UTC).withZone(DateTimeZone.forID(timeZone));
        DateTime maximumDateTime = new DateTime(maximumTimestamp, DateTimeZone.UTC).withZone(DateTimeZone.forID(timeZone));

        DateTime dateTime = currentTime.withZone(DateTimeZone.forID(timeZone));

        Logcat.d(minimumDateTime.toString());
        Logcat.d(maximumDateTime.toString());
        Logcat.d(dateTime.toString());

        shouldShowCurrentTime = dateTime.isAfter(minimumDateTime) && dateTime.isBefore(maximumDateTime);

        Logcat.d(shouldShowCurrentTime);

        double hours = (currentTime.getMillis() / TIMESTAMP_TO_HOURS - minumumHour) * CELL_WIDTH * density;

        int leftMargin = (int) hours;

        // The label is always removed and, if shown, re-added, because adding a view that already
        // has a parent throws an IllegalStateException.
        viewBinding.programTopBar.removeView(currentTimeLabel);

        if (shouldShowCurrentTime) {
            currentTimeLabel.setText(DateUtil.getTimeStringForTimeZone(currentTime, timeZone));

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentTimeLabel.getLayoutParams();


            if (params != null) {
                // leftBarOffset is added because the top bar is wider than the program by the left
                // bar's width.
                params.setMargins(leftMargin + leftBarOffset, topSpace, 0, 0);

                currentTimeLabel.setLayoutParams(params);
            }

            viewBinding.programTopBar.addView(currentTimeLabel, params);
        }

        viewBinding.program.removeView(mColorFilter);

        if (shouldShowCurrentTime) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mColorFilter.getLayoutParams();

            if (params != null) {
                // The overlay spans from the program's left edge to the current time, dimming the
                // part of the schedule that has already passed.
                params.width = leftMargin;
                params.height = rowHeight * mHalls.size();

                int bottomMargin = 0;

                params.setMargins(0, 0, 0, bottomMargin);

                mColorFilter.setLayoutParams(params);
            }

            viewBinding.program.addView(mColorFilter, params);
            // Raised elevation and bringToFront keep the overlay drawn above lecture and break
            // views.
            ViewCompat.setZ(mColorFilter, 16f);

            mColorFilter.bringToFront();
            mColorFilter.invalidate();
        }

    }

    /**
     * Reuses the single overlay view across calls; updateTime later replaces its width with the
     * current-time offset before adding it to the program.
     */
    private void createColorOverlay(){
        if (mColorFilter != null) {

            viewBinding.program.removeView(mColorFilter);
        } else {

            mColorFilter = new View(getContext());
        }

        int colorFilterWidth = 100;
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(colorFilterWidth, rowHeight * mHalls.size());
        mColorFilter.setLayoutParams(lParams);
        mColorFilter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparentBlack));
        ViewCompat.setZ(mColorFilter, 16f);
        mColorFilter.bringToFront();
    }

    private void createCurrentTimeLayout() {
        if (currentTimeLabel == null) {
            currentTimeLabel = new TextView(getContext());
        } else {
            viewBinding.programTopBar.removeView(currentTimeLabel);
        }

        // 10 dp converted to pixels for horizontal padding, with half of that as bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int bottomPadding = padding / 2;

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_time_indicator);
        currentTimeLabel.setBackground(drawable);

        currentTimeLabel.setGravity(Gravity.CENTER);
        currentTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        currentTimeLabel.setPadding(padding, 0, padding, bottomPadding);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 0, 0, 0);

        // The label is added here with a provisional margin; updateTime removes it and re-adds it
        // at the current-time position, or leaves it out when outside the range.
        viewBinding.programTopBar.addView(currentTimeLabel, params);
    }

    /**
     * Scrolls so the current-time line sits 100 px from the left edge. The delayed variant first
     * stops any fling with smoothScrollBy(0, 0) and scrolls after 300 ms.
     */
    public void scrollToTimeLine(DateTime currentTime, boolean delayed) {
        double hours = (currentTime.getMillis() / TIMESTAMP_TO_HOURS - minumumHour) * CELL_WIDTH * density;

        int leftMargin = (int) hours;

        Logcat.d(leftMargin + " " + viewBinding.programScroller.getWidth());

        if (delayed) {
            viewBinding.programScroller.smoothScrollBy(0, 0);

            new Handler().postDelayed(() -> {
                viewBinding.programScroller.scrollTo(leftMargin - 100, viewBinding.programScroller.getScrollY());
            }, 300);
        } else {
            viewBinding.programScroller.scrollTo(leftMargin - 100, viewBinding.programScroller.getScrollY());
        }
    }

    /**
     * Linear search by id; returns null when no hall matches, which makes getHallIndexById return
     * -1.
     */
    LectureHall getHallById(long id) {
        for (LectureHall hall : mHalls) {
            if (hall.getId() == id) return hall;
        }

        return null;
    }

    int getHallIndexById(long id) {
        return mHalls.indexOf(getHallById(id));
    }

    /**
     * Fills up to four photo slots from the first speakers; slots without a speaker get a null URI
     * so a reused view does not keep an old image. The name line appears only when there is
     * exactly one speaker.
     */
    public void bindLectureData(Lecture lecture, ViewLectureBinding binding) {
        binding.title.setText(lecture.getName());

        binding.eventFavoriteIndicator.setVisibility((lecture.isFavourite()) ? VISIBLE : GONE);

        binding.eventBackground.setBackgroundColor(ResourceUtil.getColor(lecture.isFavourite() ? R.color.programFavoriteBackground : R.color.white));

        RealmList<Speaker> speakers = lecture.getSpeakersList();


        if (speakers.size() >= 4) {
            binding.eventViewLecturerPhoto4.setImageURI(speakers.get(3).getThumbnail());
            binding.eventViewLecturerPhoto4.setVisibility(VISIBLE);
        } else {
            binding.eventViewLecturerPhoto4.setImageURI((String)null);
            binding.eventViewLecturerPhoto4.setVisibility(GONE);
        }
        if (speakers.size() >= 3) {
            binding.eventViewLecturerPhoto3.setImageURI(speakers.get(2).getThumbnail());
            binding.eventViewLecturerPhoto3.setVisibility(VISIBLE);
        } else {
            binding.eventViewLecturerPhoto3.setImageURI((String)null);
            binding.eventViewLecturerPhoto3.setVisibility(GONE);
        }
        if (speakers.size() >= 2) {
            binding.eventViewLecturerPhoto2.setImageURI(speakers.get(1).getThumbnail());
            binding.eventViewLecturerPhoto2.setVisibility(VISIBLE);
        } else {
            binding.eventViewLecturerPhoto2.setImageURI((String)null);
            binding.eventViewLecturerPhoto2.setVisibility(GONE);
        }
        if (speakers.size() >= 1) {
            binding.eventViewLecturerPhoto1.setImageURI(speakers.get(0).getThumbnail());
            binding.eventViewLecturerPhoto1.setVisibility(VISIBLE);

            if (speakers.size() == 1) {
                binding.eventViewLecturerName.setText(speakers.get(0).getName());
                binding.eventViewLecturerName.setVisibility(VISIBLE);
            } else {
                binding.eventViewLecturerName.setVisibility(GONE);
            }
        } else {
            binding.eventViewLecturerPhoto1.setImageURI((String)null);
            binding.eventViewLecturerPhoto1.setVisibility(GONE);
            binding.eventViewLecturerName.setVisibility(GONE);
        }

    }

    public void bindBreakData(Pause pause, ViewBreakBinding binding) {
        binding.breakTitle.setText(pause.getName());
    }

    /**
     * Half-open intersection test: intervals that only touch, such as 10:00 to 11:00 and 11:00 to
     * 12:00, do not overlap.
     */
    boolean overlap(long start1, long end1, long start2, long end2) {
        return end1 > start2 && end2 > start1;
    }

    /**
     * Finds the view only when the given lecture is equal, as a map key, to one stored by
     * bindLectureView, and updates just the favourite indicator and background; otherwise it does
     * nothing.
     */
    public void updateFavorite(Lecture lecture) {
        if (lectureViews == null) return;

        ViewLectureBinding binding = lectureViews.get(lecture);

        if (binding != null) {
            binding.eventFavoriteIndicator.setVisibility((lecture.isFavourite()) ? VISIBLE : GONE);
            binding.eventBackground.setBackgroundColor(ResourceUtil.getColor(lecture.isFavourite() ? R.color.programFavoriteBackground : R.color.white));
        }
    }
}
