/*
 * Animates a view's layout height by writing layoutParams.height on each frame and requesting a
 * new layout. The height moves linearly from start to target in interpolated time, after any
 * interpolator set through withInterpolator.
 */
package cz.ralneno.card_fold

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation

/**
 * Changes the layout height of [target] from [startHeight] to [targetHeight] over [duration] ms.
 */
class HeightAnimation(
    private val target: View,
    private val startHeight: Int,
    private val targetHeight: Int,
    duration: Int
) : Animation() {

    init {
        this.duration = duration.toLong()
    }

    fun withInterpolator(interpolator: Interpolator): HeightAnimation {
        this.interpolator = interpolator
        return this
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The result is truncated toward zero; for example, from 100 to 200 at time 0.255 gives
        // 125.5, which becomes 125.
        target.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        target.requestLayout()
    }

    /**
     * Reports that the animated view's bounds change while this animation runs.
     */
    override fun willChangeBounds() = true
}
