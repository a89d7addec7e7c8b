package cz.ralneno.utils

import android.view.View

/**
 * Performs a `View.visibility` change after a fixed delay.
 *
 * @param view View object whose visibility change has to be delayed.
 */
class DelayedVisibilitySetter(val view: View) {

    var runnable: Runnable? = null

    val DELAY = 50L

    /**
     * Returns the current visibility, not a pending one.
     */
    var visibility: Int
        get() = view.visibility
        set(value) {
            // Dropping any pending change first means only the most recently set visibility is
            // applied.
            cancel()
            runnable = object : Runnable {
                override fun run() {
                    view.visibility = value
                }
            }

            view.postDelayed(runnable, DELAY)
        }

    fun cancel() {
        runnable?.let { view.removeCallbacks(it) }
        runnable = null
    }
}
