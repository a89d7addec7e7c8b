package cz.ralneno.utils.pager

import android.content.Context
import android.database.DataSetObserver
import android.support.v4.view.MotionEventCompat
import android.support.v4.view.VelocityTrackerCompat
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller

import cz.ralneno.utils.pager.transformers.SlidePageTransformer

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Layout manager that allows the user to flip left and right
 * through pages of data.  You supply an implementation of a
 * [Adapter] to generate the pages that the view shows.
 */
open class SkipPager
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var adapter: Adapter<out PageHolder>? = null
        set(value) {
            val old = field
            field = value
            notifyAdapterChanged(old, field)
        }

    /**
     * A PageTransformer is invoked whenever a visible/attached page is scrolled.
     * This offers an opportunity for the application to apply a custom transformation
     * to the page views using animation properties.
     */
    interface PageTransformer {
        /**
         * Apply a property transformation to the given page.
         *
         * @param view     Apply the transformation to this page
         * @param position Position of page relative to the current front-and-center
         * position of the pager. 0 is front and center. 1 is one full
         * page position to the right, and -1 is one page position to the left.
         */
        fun transformPage(view: View?, position: Float)
    }

    /**
     * Callback interface for responding to changing state of the selected page.
     */
    interface OnPageChangeListener {
        /**
         * This method will be invoked when a new page becomes selected.
         *
         * @param position Position index of the new selected page.
         */
        fun onPageSelected(position: Int)

        /**
         * Called when the scroll state changes. Useful for discovering when
         * a page is settling in its final location.
         *
         * @param state The new scroll state.
         */
        fun onScrollStateChanged(state: Int)
    }

    object ScrollState {
        /**
         * Indicates that the pager is in an idle, settled state. The current page
         * is fully in view and no animation is in progress.
         */
        val IDLE = 0

        /**
         * Indicates that the pager is currently being dragged by the user.
         */
        val DRAGGING = 1

        /**
         * Indicates that the pager is in the process of settling to a final position.
         */
        val SETTLING = 2
    }


    // Receives offsets in (-1, 0] for the left page and [0, 1) for the right page.
    var transformer: PageTransformer = SlidePageTransformer()

    /**
     * Indicates the current scroll state of this pager.
     */
    var scrollState = ScrollState.IDLE
        private set(value) {
            if (field != value) {
                field = value
                pageChangeListeners.forEach { it.onScrollStateChanged(value) }
            }
        }
    // Creates pages for the new range before destroying those now outside it.
    var offscreenPages = DEFAULT_OFFSCREEN_PAGES
        set(value) {
            field = value
            populate()
            collect()
        }

    private val INVALID_POINTER = -1

    private var activePointerId = INVALID_POINTER

    /**
     * Determines speed during touch scrolling
     */
    private var velocityTracker: VelocityTracker? = null

    private val scroller: Scroller // Scroll
    private val touchSlop: Int
    private val minimumVelocity: Int
    private val maximumVelocity: Int
    private val flingDistance: Int
    private val closeEnough: Int


    private var unableToDrag = false
    private var isDragged = false

    private var isScrollStarted = false
    // Set while the page shown after an adapter change has not been completed yet.
    private var completePending = true

    private var lastMotionX = 0f // x of the last motion event.
    private var lastMotionY = 0f
    private var initialMotionX = 0f // x of the first motion event
    private var initialMotionY = 0f

    /**
     * Pages temporarily shown at another position while an animated jump runs.
     */
    val mappedPages = mutableMapOf<Int, PageHolder>()


    /**
     * Observer to watch for changes to the data set.
     */
    val observer: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            reloadDataOnChange()
        }

        override fun onInvalidated() {
            super.onInvalidated()
        }
    }

    // The list is replaced on add and remove rather than mutated, so a listener that adds or
    // removes during dispatch does not disturb the running forEach.
    private var pageChangeListeners: List<OnPageChangeListener> = listOf()

    val pages = mutableMapOf<Int, PageHolder>()

    /**
     * Width of the edge areas where a drag is never handed over to scrollable children.
     */
    private val gutterSize: Int

    init {
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        isFocusable = true
        // dp constants become pixels here. For example, density 2 gives a 32 px gutter and
        // closeEnough of 4 px.
        val density = context.resources.displayMetrics.density
        scroller = Scroller(context)
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        minimumVelocity = (MIN_FLING_VELOCITY * density).toInt()
        maximumVelocity = config.scaledMaximumFlingVelocity
        flingDistance = (MIN_DISTANCE_FOR_FLING * density).toInt()
        closeEnough = (CLOSE_ENOUGH * density).toInt()
        gutterSize = (DEFAULT_GUTTER_SIZE * density).toInt()
    }

    // Rounds the fractional position to the nearest page; for example, 2.6 gives 3. Setting it
    // snaps the position to a whole page.
    var virtualPageIndex: Int
        get() {
            val draggedPosition = virtualPosition
            val getRounded = Math.round(draggedPosition)
            return getRounded
        }
        set(value) {
            virtualPosition = value.toFloat()
        }

    /**
     * Current position measured in pages; fractional while between two pages.
     */
    var virtualPosition: Float = 0f


    // Pixel form of virtualPosition. For example, width 1080 and position 1.5 give 1620.
    var virtualScroll: Int
        get() {
            val virs = virtualPosition * width
            return virs.toInt()
        }
        set(value) {
            virtualPosition = value.toFloat() / width
        }

    fun mapPage(holder: PageHolder, position: Int) {
        mappedPages[position] = holder
    }

    fun clearMappedItems() {
        mappedPages.clear()
    }

    // A mapped page wins over the real page at the same position, which is what lets an animated
    // jump show the old page next to the target.
    private fun getPage(position: Int): PageHolder? {
        val mapped = mappedPages[position]
        if (mapped != null) {
            return mapped
        }
        val pagesMapped = pages[position]
        if (pagesMapped != null) {
            return pagesMapped
        }
        return null

    }

    fun addPageChangeListener(list: OnPageChangeListener) {
        pageChangeListeners += list
    }

    fun removePageChangeListener(list: OnPageChangeListener) {
        pageChangeListeners -= list
    }


    fun notifyOnPageSelected(position: Int) {
        pageChangeListeners.forEach {
            it.onPageSelected(position)
        }

    }

    // Only the pages at floor and ceil of the position stay visible; every other held page is set
    // GONE. For example, position 2.25 transforms page 2 with -0.25 and page 3 with 0.75. On a
    // whole page both lookups give the same holder with offset 0.
    fun recomputeScrolledPositions() {
        val leftPage = floor(virtualPosition).toInt()
        val offsetDown = (leftPage - virtualPosition).toFloat()
        val rightPage = ceil(virtualPosition).toInt()
        val offsetUp = (rightPage - virtualPosition).toFloat()
        val leftItem = getPage(leftPage)
        val rightItem = getPage(rightPage)
        pages.values.forEach {
            if (it == leftItem || it == rightItem) {
                it?.view?.visibility = VISIBLE
            } else {
                it?.view?.visibility = GONE
            }
        }
        transformer.transformPage(leftItem?.view, offsetDown)
        transformer.transformPage(rightItem?.view, offsetUp)
        populate()
    }

    /**
     * Called by the framework in order to do all scrolling.
     */
    override fun computeScroll() {
        // Setting this first makes a later smoothScrollTo start from currX. Once the scroller has
        // finished, or was never started, a settle or the first page after an adapter change ends
        // in completeScroll and any other state only recomputes the pages.
        isScrollStarted = true
        if (!scroller.isFinished && scroller.computeScrollOffset()) {
            val abs = virtualPageIndex
            val currXOld = virtualScroll
            val currX = scroller.currX
            if (currXOld != currX) {
                virtualScroll = currX

                val displaceCurr = virtualPageIndex
                if (abs != displaceCurr) {
                    recomputeScrolledPositions()
                } else {
                    recomputeScrolledPositions()
                }
            }
            ViewCompat.postInvalidateOnAnimation(this)
            return
        }
        if (scrollState == ScrollState.SETTLING || completePending) {
            completeScroll()
        } else {
            recomputeScrolledPositions()
        }

    }

    // Mapped pages must be cleared before collect and populate, or getPage would still return the
    // borrowed holder. collect defers its commit; populate commits only when it created pages.
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun completeScroll(notifySelectedChanged: Boolean = true) {
        completePending = false
        clearMappedItems()
        collect(false)
        populate(virtualPageIndex, true)
        recomputeScrolledPositions()
        if (notifySelectedChanged) {
            notifyOnPageSelected(virtualPageIndex)
        }
        (adapter as Adapter<PageHolder>?)?.setPrimaryItem(this, virtualPageIndex, getPage(virtualPageIndex))
        scrollState = ScrollState.IDLE

    }

    // Held pages are destroyed through the old adapter before the map is cleared, so the old
    // adapter gets every holder it created. Only after that is its observer detached.
    @Suppress("UNCHECKED_CAST")
    fun notifyAdapterChanged(old: Adapter<out PageHolder>?, adapter: Adapter<out PageHolder>?) {
        if (old != null) {
            pages.forEach {
                (old as Adapter<PageHolder>).destroyItem(this, it.key, it.value)
            }
            old.observer = null
            old.onDetachFromPager(this)

        }
        pages.clear()
        if (adapter != null) {
            adapter.observer = observer
            adapter.onAttachToPager(this)

        }
        reloadDataOnChange()
        this.adapter?.finishUpdate()
    }

    // Clamps the index into [0, count - 1]; with no adapter or count 0 it becomes 0. For example,
    // count 3 and index 5 gives 2. All pages are then destroyed and rebuilt around that index.
    fun reloadDataOnChange() {
        val displacementDefault = adapter?.let { it.count - 1 } ?: 0
        val displacementChecked = kotlin.math.min(displacementDefault, virtualPageIndex)
        virtualPageIndex = kotlin.math.max(0, displacementChecked)
        completePending = true
        showPage(virtualPageIndex, false)
        destroyAllPages()
        populate()
    }

    // Range is current ± offscreenPages, clamped at 0. The upper bound may equal count, but
    // createPageForPosition rejects it. For example, current 0, offscreen 1 and count 5 give pages
    // 0 and 1. finishUpdate runs only if a page was created and commitChanges is set.
    @JvmOverloads
    fun populate(position: Int = virtualPageIndex, commitChanges: Boolean = true) {
        val currentItem = position
        var visibleNeedsUpdate = false
        adapter?.let {
            val visibleRangeStart = kotlin.math.max(0, currentItem - offscreenPages)
            val visibleRangeEnd =
                kotlin.math.min(currentItem + offscreenPages, it.count)
            // Create any page of the range that does not exist yet
            for (p in visibleRangeStart..visibleRangeEnd) {
                if (!pages.keys.contains(p)) {
                    createPageForPosition(p)
                    visibleNeedsUpdate = true
                }
            }

        }

        if (commitChanges && visibleNeedsUpdate) {
            adapter?.finishUpdate()
        }

    }

    // Keys are gathered first because destroyPage removes from pages, and removing while iterating
    // the map would throw ConcurrentModificationException. Kept range: index ± offscreenPages
    // inclusive.
    @JvmOverloads
    fun collect(commitChanges: Boolean = true) {
        val extraPageKeys = mutableListOf<Int>()

        pages.forEach {
            val key = it.key
            val value = it.value
            if (key < virtualPageIndex - offscreenPages || key > virtualPageIndex + offscreenPages) {
                extraPageKeys += key
            }
        }
        extraPageKeys.forEach {
            destroyPage(it)

        }
        if (commitChanges) {
            adapter?.finishUpdate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun destroyPage(i: Int) {
        if (pages.containsKey(i)) {
            (adapter as Adapter<PageHolder>?)?.destroyItem(this, i, pages[i]!!)
            pages.remove(i)
        }

    }

    fun destroyAllPages() {
        // keys is a live view of the map; destroyPage removes entries, so iteration runs over a
        // copy.
        val keys = pages.keys
        val keysCopy = keys.toSet().toList()
        keysCopy.forEach {
            destroyPage(it)

        }
    }

    // Positions out of range or already held are skipped, so repeated calls create each page once.
    fun createPageForPosition(position: Int) {
        // Let the adapter create item for position.
        adapter?.let {
            if (position >= 0 && position < it.count && !pages.containsKey(position)) {
                val page = it.createItem(this, position)
                pages[position] = page

            }
        }

    }

    // Every child starts GONE except the current page's view. The passed params are replaced with
    // MATCH_PARENT in both directions. recomputeScrolledPositions sets visibility later.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        child.visibility = View.GONE
        if (child == pages[virtualPageIndex]?.view) {
            child.visibility = View.VISIBLE
        }
        super.addView(child, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    // For an animated jump over several pages, the current holder is mapped onto the target's
    // neighbour and the position moved there. The animation then slides only one page width. For
    // example, going from 0 to 5 maps the current page to 4 and scrolls 4 to 5. The mapping lasts
    // until completeScroll clears it.
    private fun changeTo(position: Int, animate: Boolean) {
        adapter?.finishUpdate()

        if (virtualPageIndex != position) {
            if (animate) {
                val curr = getPage(virtualPageIndex)
                if (virtualPageIndex < position) {
                    if (curr != null) {
                        mapPage(curr, position - 1)
                        virtualPageIndex = position - 1
                    }
                } else {
                    if (curr != null) {
                        mapPage(curr, position + 1)
                        virtualPageIndex = position + 1
                    }
                }

            }
        }

        scrollToPage(position, animate, 0, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // region Pager Logic
    @JvmOverloads
    fun showPage(position: Int, animate: Boolean = true) {
        if (position == virtualPageIndex) {
            return
        }
        if (position < 0 || position >= (adapter?.let { it.count } ?: 0)) {
            return
        }
        createPageForPosition(position)
        changeTo(position, animate)

    }
    // endregion

    // region Scrolling
    internal fun distanceInfluenceForSnapDuration(f: Float): Float {
        var fPos = f
        fPos -= 0.5f // center the values about 0.
        fPos *= (0.3f * Math.PI / 2.0f).toFloat()
        return sin(fPos.toDouble()).toFloat()
    }

    private fun moveToPage(position: Float) {

        virtualPosition = position
        recomputeScrolledPositions()

    }

    /**
     * @param page the page we want to scroll to
     * @param smooth smoothly scroll to page if true. Immediately jump otherwise
     * @param velocity only used if smooth == true
     * @param notifySelectedChanged whether listeners are told about the selected page
     */
    @Suppress("UNCHECKED_CAST")
    fun scrollToPage(page: Int, smooth: Boolean, velocity: Int, notifySelectedChanged: Boolean) {
        populate(page)
        adapter?.finishUpdate()
        if (smooth) {
            smoothScrollTo(width * page, velocity)
            if (notifySelectedChanged) {
                notifyOnPageSelected(page)
            }
            (adapter as Adapter<PageHolder>?)?.setPrimaryItem(this, page, getPage(page))
        } else {
            moveToPage(page.toFloat())
            completeScroll()
        }

    }

    fun smoothScrollToPage(page: Int, velocity: Int, notifySelectedChanged: Boolean) {
        scrollToPage(page, true, velocity, notifySelectedChanged)
    }

    // The start point depends on the scroller. When finished, it is the current virtualScroll.
    // When running and already stepped by computeScroll, it is currX. When started but not yet
    // stepped, it is startX, so a restart does not jump.
    fun smoothScrollTo(vscroll: Int, velocity: Int) {

        if (childCount == 0) {
            return

        }
        var scrollXNew: Int
        if (scroller.isFinished) {
            scrollXNew = virtualScroll
        } else if (isScrollStarted) {
            scrollXNew = scroller.currX
        } else {
            scrollXNew = scroller.startX
        }

        val dx = vscroll - scrollXNew
        if (dx == 0) {
            completeScroll()

            populate()
            scrollState = ScrollState.IDLE

            return
        }
        scrollState = ScrollState.SETTLING

        // Duration example: width 1080, dx 1080 gives ratio 1, influence about 0.233 and distance
        // about 666 px. At 2000 px/s that is 4 * 333 = 1332 ms, capped to 600. With no velocity it
        // is a fixed 500 ms.
        val width = width
        val halfWidth = width / 2
        val distanceRatio = min(1f, 1.0f * Math.abs(dx).toFloat() / width)
        val distanceInfluence = distanceInfluenceForSnapDuration(distanceRatio)
        val distance = halfWidth + halfWidth * distanceInfluence
        val duration: Int
        val velocity = Math.abs(velocity)
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity))
        } else {
            duration = 500
        }
        val durationManaged = Math.min(duration, MAX_SETTLE_DURATION)
        isScrollStarted = false
        scroller.startScroll(scrollXNew, 0, dx, 0, durationManaged)
        ViewCompat.postInvalidateOnAnimation(this)

    }


    /**
     * Tests scrollability within child views of v given a delta of dx.
     *
     * @param v View whose children are tested
     * @param checkV whether v itself is tested as well
     * @param dx Delta scrolled in pixels
     * @param x X coordinate of the active touch point
     * @param y Y coordinate of the active touch point
     * @return true if child views of v can be scrolled by delta of dx.
     */
    protected fun canChildScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is ViewGroup) {
            val scrollXNew = v.getScrollX()
            val scrollYNew = v.getScrollY()
            val count = v.getChildCount()

            // Children are tested last to first, so the top-most child under the point is checked
            // first. Coordinates are shifted into each child's space using the parent's scroll and
            // the child's left and top.
            for (i in count - 1 downTo 0) {
                val child = v.getChildAt(i)


                if (x + scrollXNew >= child.left &&
                    x + scrollXNew < child.right &&
                    y + scrollYNew >= child.top &&
                    y + scrollYNew < child.bottom &&
                    canChildScroll(
                        child,
                        true,
                        dx,
                        x + scrollXNew - child.left,
                        y + scrollYNew
                                - child.top
                    )
                ) {
                    return true

                }
            }

        }

        // A positive dx (finger moving right) asks whether v can scroll content to the left. The
        // pager itself passes checkV = false.
        return checkV && ViewCompat.canScrollHorizontally(v, -dx)

    }

    //endregion

    // region Touch Event Handling
    private fun isGutterDrag(x: Float, dx: Float): Boolean {

        // True within gutterSize of the left edge moving right, or of the right edge moving left.
        return x < gutterSize && dx > 0 || x > getWidth() - gutterSize && dx < 0

    }

    private fun onSecondaryPointerUp(ev: MotionEvent) {

        val pointerIndex = MotionEventCompat.getActionIndex(ev)
        val pointerId = ev.getPointerId(pointerIndex)
        // Samples from the lifted pointer would skew the velocity, so the tracker is cleared when
        // the active pointer changes.
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionX = ev.getX(newPointerIndex)
            activePointerId = ev.getPointerId(newPointerIndex)
            if (velocityTracker != null) {
                velocityTracker!!.clear()
            }
        }

    }


    private fun endDrag() {
        isDragged = false
        unableToDrag = false
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
        }
        velocityTracker = null
    }

    fun resetTouch(): Boolean {
        activePointerId = INVALID_POINTER
        endDrag()
        return true

    }

    // deltaX is positive when the finger moves left, which advances the position. The result is
    // clamped to [0, (count - 1) * width]; for example, count 3 and width 1000 allow 0..2000 px.
    // Pages move on the next frame, when computeScroll recomputes them.
    private fun performDrag(x: Float): Boolean {
        var performed = false
        val deltaX = lastMotionX - x
        lastMotionX = x


        val newScroll = kotlin.math.max(0f, virtualScroll + deltaX)
        val newScrolled = kotlin.math.min(((adapter?.count ?: 0).toFloat() - 1) * width, newScroll)

        virtualScroll = newScrolled.toInt()
        performed = true

        return performed

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        /*
          * This method JUST determines whether we want to intercept the motion.
          * If we return true, onTouchEvent will be called and we do the actual
          * scrolling there.
          */

        // Always take care of the touch gesture being complete.
        val action = ev.action and MotionEvent.ACTION_MASK
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Release the drag.
            resetTouch()
            return false
        }

        if (action != MotionEvent.ACTION_DOWN) {
            if (isDragged) {
                return true
            }
            if (unableToDrag) {
                return false
            }
        }

        when (action) {

            MotionEvent.ACTION_MOVE -> {
                if (activePointerId != INVALID_POINTER) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)

                    // An invalid pointer index makes getX throw. Falling back to the last
                    // coordinates yields zero movement for this event.
                    val (x, y) = try {

                        ev.getX(pointerIndex) to ev.getY(pointerIndex)

                    } catch (t: Throwable) {
                        lastMotionX to lastMotionY
                    }

                    val dx = x - lastMotionX
                    val xDiff = Math.abs(dx)
                    val yDiff = Math.abs(y - lastMotionY)

                    // A scrollable child under the finger gets the gesture unless it started in an
                    // edge gutter. Once handed over, unableToDrag keeps this pager out until the
                    // next down.
                    if (dx != 0f && !isGutterDrag(lastMotionX, dx) &&
                        canChildScroll(this, false, dx.toInt(), x.toInt(), y.toInt())
                    ) {
                        // Nested view has scrollable area under this point. Let it be handled there.
                        lastMotionX = x
                        lastMotionY = y
                        unableToDrag = true
                        return false

                    }
                    // Needs horizontal movement beyond the slop and at least twice the vertical.
                    // For example, dx 30 and dy 14 starts a drag. lastMotionX is reset to the down
                    // point so the first performDrag covers the whole distance.
                    if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                        isDragged = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                        scrollState = ScrollState.DRAGGING
                        lastMotionX = initialMotionX

                        lastMotionY = initialMotionY
                    } else if (yDiff > touchSlop) {
                        // The finger has moved enough in the vertical
                        // direction to be counted as a drag...  abort
                        // any attempt to drag horizontally, to work correctly
                        // with children that have scrolling containers.
                        unableToDrag = true
                    }
                    if (isDragged) {
                        // Scroll to follow the motion event
                        if (performDrag(x)) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }
                }

            }

            MotionEvent.ACTION_DOWN -> {
                /* Remember location of down touch.
                 * ACTION_DOWN always refers to pointer index 0.
                 */
                initialMotionX = ev.x
                initialMotionY = ev.y
                lastMotionX = initialMotionX
                lastMotionY = initialMotionY
                activePointerId = ev.getPointerId(0)
                unableToDrag = false
                isScrollStarted = true
                scroller.computeScrollOffset()

                // A settle still more than closeEnough px from its end is caught and becomes a
                // drag. Otherwise the pager settles at once, without telling listeners.
                if (scrollState == ScrollState.SETTLING &&
                    Math.abs(scroller.getFinalX() - scroller.getCurrX()) > closeEnough
                ) {
                    // Let the user 'catch' the pager as it animates.
                    scroller.abortAnimation()
                    isDragged = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    scrollState = ScrollState.DRAGGING
                } else {
                    completeScroll(false)
                    isDragged = false
                }

            }
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        if (velocityTracker != null) {
            velocityTracker!!.addMovement(ev)
        }
        /*
         * The only time we want to intercept motion events is if we are in the
         * drag mode.
         */
        return isDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN && ev.edgeFlags != 0) {
            return false
        }
        if (adapter == null || adapter?.count == 0) {
            return false
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        if (velocityTracker != null) {
            velocityTracker!!.addMovement(ev)
        }

        var needsInvalidate = false

        val action = ev.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Remember where the motion event started
                scroller.abortAnimation()
                populate()


                initialMotionX = ev.x
                initialMotionY = ev.y
                lastMotionX = initialMotionX
                lastMotionY = initialMotionY
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> if (isDragged) {
                // Velocity is in px/s, capped at maximumVelocity.
                velocityTracker?.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                val initialVelocity =
                    VelocityTrackerCompat.getXVelocity(velocityTracker, activePointerId).toInt()

                val scrollOffset = virtualScroll / width - virtualPosition
                val totalDelta = (ev.getX(ev.findPointerIndex(activePointerId)) - initialMotionX).toInt()
                val nextPage =
                    determineTargetPage(virtualPageIndex, scrollOffset, initialVelocity, totalDelta)

                // Velocity 0 is passed, so the settle uses the fixed 500 ms duration.
                smoothScrollToPage(nextPage, 0, true)

                needsInvalidate = resetTouch()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragged) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex == -1) {
                        // The active pointer is gone, so cancel the current drag
                        needsInvalidate = resetTouch()

                    } else {
                        val x = ev.getX(pointerIndex)
                        val xDiff = Math.abs(x - lastMotionX)

                        val y = ev.getY(pointerIndex)
                        val yDiff = Math.abs(y - lastMotionY)

                        // This threshold only asks that horizontal beat vertical, which is looser
                        // than in onInterceptTouchEvent. lastMotionX is offset by the slop so the
                        // page does not jump. For example, a down at 100, slop 16 and finger at
                        // 130 gives 116, so the first drag moves 14 px.
                        if (xDiff > touchSlop && xDiff > yDiff) {
                            isDragged = true
                            parent?.requestDisallowInterceptTouchEvent(true)
                            lastMotionX = if (x - initialMotionX > 0) {
                                initialMotionX + touchSlop
                            } else {
                                initialMotionX - touchSlop
                            }

                            lastMotionY = y
                            scrollState = ScrollState.DRAGGING


                        }
                    }
                }
                if (isDragged) {
                    val activeIndex = ev.findPointerIndex(activePointerId)
                    if (activeIndex != INVALID_POINTER) {
                        needsInvalidate = needsInvalidate or performDrag(ev.getX(activeIndex))
                    }
                }

            }
            MotionEvent.ACTION_CANCEL -> if (isDragged) {
                smoothScrollToPage(virtualPageIndex, 0, true)
                needsInvalidate = resetTouch()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = MotionEventCompat.getActionIndex(ev)
                lastMotionX = ev.getX(index)

                activePointerId = ev.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)

                // onSecondaryPointerUp may have switched the active pointer; X is re-read from
                // whichever pointer is active now.
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId))
            }
            else -> {
            }
        }
        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
        return true

    }


    // Only virtualPosition, velocity and width decide the result. Velocity in px/s is
    // integer-divided by 10 and turned into pages. A positive velocity (finger moving right)
    // lowers the position.
    private fun determineTargetPage(
        currentPage: Int, pageOffset: Float, velocity: Int,
        deltaX: Int
    ): Int {
        val velocityDouble = velocity.toDouble()
        val softenedVelocity = Math.copySign(Math.sqrt(Math.abs(velocityDouble)), velocityDouble)
        val velocityPages = (velocity / 10).toDouble() / width
        val flungPosition = virtualPosition - velocityPages
        // A fling moves the pager by at most 0.3 of a page before rounding
        val truncator = 0.3
        return Math.round(
            max(virtualPosition - truncator, min(virtualPosition + truncator, flungPosition))
        ).toInt()
    }

    abstract class PageHolder {
        abstract val view: View?
    }

    abstract class Adapter<H : PageHolder> {
        var observer: DataSetObserver? = null

        /**
         * Does nothing until a pager has set observer on attach.
         */
        fun notifyDataSetChanged() {
            observer?.onChanged()

        }

        open fun onAttachToPager(skipPager: SkipPager) {}

        open fun onDetachFromPager(skipPager: SkipPager) {}

        abstract val count: Int

        abstract fun createItem(container: ViewGroup, position: Int): H

        abstract fun destroyItem(container: ViewGroup, position: Int, holder: H)

        abstract fun finishUpdate()

        abstract fun setPrimaryItem(container: ViewGroup, position: Int, holder: H?)
    }

    companion object {
        private val TAG = "ViewPager"

        private val MIN_FLING_VELOCITY = 300 // dips
        private val MIN_DISTANCE_FOR_FLING = 25 // dips

        private val DEFAULT_GUTTER_SIZE = 16 // dips

        private val MAX_SETTLE_DURATION = 600 // ms
        private val CLOSE_ENOUGH = 2 // dp

        private val DEFAULT_OFFSCREEN_PAGES = 1

    }
}
