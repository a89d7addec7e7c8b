package cz.ralneno.utils.pager.transformers

import android.view.View

import cz.ralneno.utils.pager.SkipPager

/**
 * Slide transformer
 */
class SlidePageTransformer : SkipPager.PageTransformer {

    /**
     * SkipPager callback, slides the pages
     */
    override fun transformPage(view: View?, position: Float) {
        if (view == null) return

        val width = view.width
        // Thresholds of ±0.999 rather than ±1 hide a page just before it is a full width away, so
        // a page at -0.9995 is already GONE.
        if (position < -0.999f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.visibility = View.GONE
            view.translationX = -width.toFloat()
        } else if (position <= 0.999f) { // [-1,1]
            // The page is shifted by its own fraction of width: position 0.5 on a 400px view gives
            // translationX 200.
            view.translationX = width * position
            view.visibility = View.VISIBLE
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.visibility = View.GONE
            view.translationX = width.toFloat()
        }
    }

    /**
     * Finds the correct alpha interpolation
     */
    private fun getAlpha(position: Float): Float {
        return getSlowQuadraticAlpha(position)
    }

    private fun getSlowQuadraticAlpha(position: Float): Float {
        return 1 - position * position
    }

    private fun getFastQuadraticAlpha(position: Float): Float {
        val linear = getLinearAlpha(position)
        return linear * linear
    }

    private fun getLinearAlpha(position: Float): Float {
        if (position <= 0) {
            return 1 + position
        }
        return 1 - position
    }
}
