/*
 * Scans the picker's direct children in order and returns the first one that is an EditText, or
 * null when none is.
 */
package cz.ralneno.utils.date

import android.widget.EditText
import android.widget.NumberPicker

object NumberPickers {
    fun findEditText(np: NumberPicker): EditText? {
        var i = 0
        val count = np.childCount
        while (i < count) {
            if (np.getChildAt(i) is EditText) {
                return np.getChildAt(i) as EditText
            }
            i++
        }
        return null
    }
}
