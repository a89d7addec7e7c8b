package cz.ralneno.card_fold

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation

/**
 * A quarter turn of a view about a horizontal edge, seen in perspective from [cameraHeight].
 *
 * The unfolding modes end flat and the folding modes end edge-on. A downward fold turns about the
 * bottom edge and its unfold about the top edge, so a leaf folding down at the bottom of one part
 * goes on as the next part unfolding down from the same line. The upward modes mirror this. The end
 * state is kept (fillAfter) until the view is removed.
 */
class FoldAnimation(
    private val mode: FoldAnimationMode,
    private val cameraHeight: Int,
    duration: Int
) : Animation() {

    enum class FoldAnimationMode {
        UNFOLD_DOWN, FOLD_DOWN, UNFOLD_UP, FOLD_UP
    }

    private val camera = Camera()
    private val fromDegrees: Float
    private val toDegrees: Float
    private var pivotX = 0f
    private var pivotY = 0f

    init {
        this.duration = duration.toLong()
        fillAfter = true
        when (mode) {
            FoldAnimationMode.UNFOLD_DOWN -> { fromDegrees = -90f; toDegrees = 0f }
            FoldAnimationMode.FOLD_DOWN -> { fromDegrees = 0f; toDegrees = 90f }
            FoldAnimationMode.UNFOLD_UP -> { fromDegrees = 90f; toDegrees = 0f }
            FoldAnimationMode.FOLD_UP -> { fromDegrees = 0f; toDegrees = -90f }
        }
    }

    fun withStartOffset(offset: Long): FoldAnimation {
        startOffset = offset
        return this
    }

    fun withInterpolator(interpolator: Interpolator): FoldAnimation {
        this.interpolator = interpolator
        return this
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        pivotX = width / 2f
        pivotY = when (mode) {
            FoldAnimationMode.UNFOLD_DOWN, FoldAnimationMode.FOLD_UP -> 0f
            FoldAnimationMode.FOLD_DOWN, FoldAnimationMode.UNFOLD_UP -> height.toFloat()
        }
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val matrix = t.matrix
        camera.save()
        camera.setLocation(0f, 0f, -cameraHeight.toFloat())
        camera.rotateX(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
