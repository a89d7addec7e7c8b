/*
 * Callback that receives a WheelDatePicker's newly set year, month and day.
 */
package cz.ralneno.utils.date

interface OnDateChangedListener {

    fun onDateChanged(view: WheelDatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
}
