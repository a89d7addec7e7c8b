package cz.ralneno.card_fold

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * One part of a folding snapshot: [frontView], its slice of the content, and over it the leaf that
 * turns away to reveal it (or turns in to cover it), [backView], kept at the part's bottom edge.
 * The part itself turns as a whole when it unfolds in or folds away.
 */
class PartFoldView(
    private val backView: ImageView?,
    private val frontView: ImageView,
    context: Context
) : FrameLayout(context) {

    init {
        clipChildren = false
        clipToPadding = false
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frontView.layoutParams.height)
        addView(frontView, LayoutParams(frontView.layoutParams.width, frontView.layoutParams.height))
        if (backView != null) {
            addView(backView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, backView.layoutParams.height, Gravity.BOTTOM))
        }
    }

    /**
     * Runs the animation on what faces the viewer: the leaf over the part, or the part's own image
     * when it has none.
     */
    fun animateFrontView(animation: Animation) {
        (backView ?: frontView).startAnimation(animation)
    }
}
