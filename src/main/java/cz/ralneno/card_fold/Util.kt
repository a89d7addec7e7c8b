package cz.ralneno.card_fold

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object Util {

    /**
     * Measures the view at its current width with an unbounded height, lays it out at that size and
     * draws it into a new bitmap. A GONE view is drawn too, so hidden content can be snapshotted.
     */
    fun measureAndSnapshot(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
