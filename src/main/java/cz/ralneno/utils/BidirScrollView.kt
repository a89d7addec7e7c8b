/*
 * A frame that pans one child both ways. Dragging, flinging, smoothScrollBy and layout all move
 * through the overridden scrollTo, which clamps to maxScrollX and maxScrollY, so the listener only
 * sees in-range positions. onInterceptTouchEvent takes the gesture once a move passes the touch
 * slop. onTouchEvent then drags and, on release, flings the OverScroller, which computeScroll
 * advances frame by frame. Both touch methods share the dragging flag and the last touch point.
 */
package cz.ralneno.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A frame that scrolls its one child both horizontally and vertically: drag, fling, [scrollTo] and
 * [smoothScrollBy], always kept within the child. Every change of the scroll position goes to the
 * [ScrollChangeListener].
 */
class BidirScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ScrollChangeListener {
        fun onScrollChanged(scrollView: BidirScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var scrollChangeListener: ScrollChangeListener? = null
    private val scroller = OverScroller(context)
    private val touchSlop: Int
    private val minimumVelocity: Int
    private val maximumVelocity: Int
    /**
     * Created on the first touch event and recycled in endDrag, so each gesture gets a fresh
     * tracker.
     */
    private var velocityTracker: VelocityTracker? = null
    private var dragging = false
    private var lastX = 0f
    private var lastY = 0f

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        minimumVelocity = config.scaledMinimumFlingVelocity
        maximumVelocity = config.scaledMaximumFlingVelocity
    }

    fun setScrollChangeListner(listener: ScrollChangeListener?) {
        scrollChangeListener = listener
    }

    private val maxScrollX: Int
        get() {
            val child = getChildAt(0) ?: return 0
            val lp = child.layoutParams as LayoutParams
            // The child's extent plus margins, minus the frame's inner width. For example, a child
            // 1200 wide with no margins in a frame 400 wide with 20+20 padding gives 1200-360 =
            // 840; a narrower child gives 0.
            return max(0, child.width + lp.leftMargin + lp.rightMargin - (width - paddingLeft - paddingRight))
        }

    private val maxScrollY: Int
        get() {
            val child = getChildAt(0) ?: return 0
            val lp = child.layoutParams as LayoutParams
            return max(0, child.height + lp.topMargin + lp.bottomMargin - (height - paddingTop - paddingBottom))
        }

    /** The child may be as large as it asks, in both directions. */
    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams as MarginLayoutParams
        // The parent's size is kept but its mode becomes UNSPECIFIED, so a child is measured at
        // its own full size rather than capped to the frame.
        val widthSpec = getChildMeasureSpec(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentWidthMeasureSpec), MeasureSpec.UNSPECIFIED),
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width)
        val heightSpec = getChildMeasureSpec(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.UNSPECIFIED),
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed, lp.height)
        child.measure(widthSpec, heightSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A smaller child or a larger frame may leave the old position out of range.
        scrollTo(scrollX, scrollY)
    }

    override fun scrollTo(x: Int, y: Int) {
        val clampedX = min(max(0, x), maxScrollX)
        val clampedY = min(max(0, y), maxScrollY)
        if (clampedX != scrollX || clampedY != scrollY) {
            super.scrollTo(clampedX, clampedY)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    /** Stops any running scroll, then scrolls by the distance in an animation (0, 0 only stops). */
    fun smoothScrollBy(dx: Int, dy: Int) {
        // Stopping first means a call during a fling or an earlier smooth scroll starts from the
        // current position instead of competing with it.
        scroller.forceFinished(true)
        if (dx == 0 && dy == 0) {
            return
        }
        // Targets are clamped here too, so the scroller covers only the distance that can actually
        // be scrolled; at scrollY 800 of max 840, dy 100 animates only 40.
        val targetX = min(max(0, scrollX + dx), maxScrollX)
        val targetY = min(max(0, scrollY + dy), maxScrollY)
        scroller.startScroll(scrollX, scrollY, targetX - scrollX, targetY - scrollY)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the scroller's current point and asks for another frame until
            // the scroller reports that it is finished.
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                // A touch during a fling catches the content at once.
                dragging = !scroller.isFinished
                scroller.forceFinished(true)
            }
            // Crossing the slop on either axis takes the gesture from the child; returning true
            // then routes later events to onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (!dragging && (abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop)) {
                startDrag(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        // Every event is recorded so the velocity read at ACTION_UP covers the whole drag.
        velocityTracker!!.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop)) {
                    startDrag(ev)
                }
                if (dragging) {
                    // Finger movement is inverted into scroll, so moving the finger from x 100 to
                    // 130 scrolls 30 px left. Fractions below a pixel are dropped each step
                    // because lastX still moves to the new point.
                    scrollTo(scrollX + (lastX - ev.x).toInt(), scrollY + (lastY - ev.y).toInt())
                    lastX = ev.x
                    lastY = ev.y
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    val tracker = velocityTracker!!
                    tracker.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                    // Negated for the same reason: a finger flung leftward moves the content
                    // toward larger scroll x.
                    val vx = -tracker.xVelocity.toInt()
                    val vy = -tracker.yVelocity.toInt()
                    // A speed above the minimum on either axis starts a fling, bounded to
                    // 0..maxScroll on both axes.
                    if (abs(vx) > minimumVelocity || abs(vy) > minimumVelocity) {
                        scroller.fling(scrollX, scrollY, vx, vy, 0, maxScrollX, 0, maxScrollY)
                        postInvalidateOnAnimation()
                    }
                }
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        // Always true, so the frame keeps getting the rest of any gesture that reaches it,
        // including one its child left unhandled.
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        dragging = true
        lastX = ev.x
        lastY = ev.y
        // Asks the ancestors, such as an outer scroll view, not to intercept for the rest of this
        // gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun endDrag() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
