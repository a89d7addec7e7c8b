/*
 * A SkipPager whose two touch hooks both return false, so it neither intercepts touches from its
 * children nor consumes its own, which disables swipe paging.
 */
package cz.ralneno.utils.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * SkipPager with disabled swipe gestures
 */
class NoSwipeSkipPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkipPager(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent) = false
    override fun onTouchEvent(ev: MotionEvent) = false

}
