package cz.ralneno.utils.date

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The date picker view named by [OnDateChangedListener]. Nothing in the tree builds or calls one, so
 * only the type is given here.
 */
open class WheelDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
