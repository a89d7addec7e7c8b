/*
 * Kotlin extension helpers for Android UI code. They inflate layouts, read optional Bundle values,
 * show toasts, build data-binding property callbacks, show or hide the soft keyboard, convert
 * between dp and px, and read view attributes and resource values. Each function works on its own
 * receiver, with no shared state and no required call order.
 */
package cz.ralneno.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.databinding.Observable
import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.annotation.IntegerRes
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.annotation.StyleableRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/**
 * Passing the parent with attachToRoot false applies the parent's layout params to the inflated
 * view but does not add it to the parent, because RecyclerView attaches item views itself.
 */
fun <T : RecyclerView.ViewHolder> ViewGroup.inflateViewHolder(@LayoutRes layoutResId: Int, newViewHolderAction: (view: View) -> T): T {
    val view = LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    return newViewHolderAction(view)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * With a null root, LayoutInflater ignores the layout_* attributes on the XML's root element, so
 * the returned view carries no layout params.
 */
fun Fragment.inflate(@LayoutRes layoutRes: Int): View =
        LayoutInflater.from(activity).inflate(layoutRes, null, false)

/**
 * The default is returned only when the key is absent, so a key that is present is read as T even
 * if it holds a different value.
 */
inline fun <reified T : Parcelable> Bundle.getParcelable(key: String, defaultObject: T): T {
    if (containsKey(key))
        return getParcelable(key)
    else
        return defaultObject
}

/**
 * Returns the context if it is already a T; otherwise follows baseContext down each ContextWrapper
 * layer. For example, a ContextThemeWrapper around an Activity yields the Activity when T is
 * Activity. Returns null when no layer matches.
 */
private inline fun <reified T> Context.castWithUnwrap(): T? {
    if (this is T) return this

    var ctx = this
    while (ctx is ContextWrapper) {
        ctx = ctx.baseContext
        if (ctx is T) return ctx
    }
    return null
}


// TOASTS EXTENSIONS
fun AppCompatActivity.toast(msg: String, len: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, msg, len).show()
}

fun AppCompatActivity.toast(@StringRes strRes: Int, len: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, strRes, len).show()
}

fun RecyclerView.ViewHolder.toast(msg: String, len: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this.itemView.context, msg, len).show()
}

fun RecyclerView.ViewHolder.toast(@StringRes res: Int, len: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this.itemView.context, res, len).show()
}

// BINDING

fun propChangedCallback(method: (Int) -> Unit) = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            method(propertyId)
        }
    }
/**
 * Calls method only for the single property id given, so other property changes on the same
 * Observable are ignored.
 */
fun propChangedCallback(filterId: Int, method: (Int) -> Unit) = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (propertyId == filterId) method(propertyId)
        }
    }

/**
 * resolveRefs true follows resource references to the final value before TypedValue.float reads it
 * as a float.
 */
fun Resources.getRawFloat(@IntegerRes id: Int): Float {
    val value = TypedValue()
    getValue(id, value, true)
    return value.float
}

fun View.showKeyboard() {
    // Focus is requested first because showSoftInput works on the view that holds input focus.
    requestFocus()
    context.getSystemService(Context.INPUT_METHOD_SERVICE).let { (it as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
}

fun View.hideKeyboard() {
    context.getSystemService(Context.INPUT_METHOD_SERVICE).let { (it as InputMethodManager).hideSoftInputFromWindow(windowToken, 0) }
}

fun DialogFragment.hideKeyboard() {
    // view!! throws if the fragment currently has no view, for example before onCreateView or
    // after its view is destroyed.
    view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { (it as InputMethodManager).hideSoftInputFromWindow(view!!.windowToken, 0) }
}

/**
 * The result is a Float scaled by display density; for example, 16 dp at density 2.0 gives 32.0
 * px.
 */
fun <N : Number> View.dpToPx(dp: N) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun <N : Number> View.pxToDp(px: N): Float {
            val displayMetrics = context.resources.displayMetrics
            // px is truncated to Int before dividing. For example, at density 2.0, 100.9 px gives
            // 50.0.
            return px.toInt() / displayMetrics.density
}


// VIEW ATTRIBUTES

fun View.obtainFrameworkAttrBool(attributeSet: AttributeSet?, @StyleableRes res: Int, defvalue: Boolean = true): Boolean {
    // The attribute array has one element, so index 0 is that attribute. Zero default style attr
    // and style res means only the AttributeSet and theme supply the value.
    return with(context.obtainStyledAttributes(attributeSet, intArrayOf(res), 0, 0)) {
        getBoolean(0, defvalue)
    }
}

fun View.obtainFrameworkAttrText(attributeSet: AttributeSet?, @StyleableRes res: Int, defvalue: CharSequence = ""): CharSequence {
    return with(context.obtainStyledAttributes(attributeSet, intArrayOf(res), 0, 0)) {
                // getText returns null when the attribute is not set, and that case falls back to
                // defvalue.
                getText(0) ?: defvalue
    }
}

// DIMEN | COLOR | STRING // // // // // // //

fun View.dimen(@DimenRes resId: Int) = resources.getDimension(resId).toInt()

fun View.color(@ColorRes resId: Int) = resources.getColor(resId)

fun View.integer(@IntegerRes resId: Int) = resources.getInteger(resId)

fun View.string(@StringRes resId: Int) = resources.getString(resId)


fun Fragment.dimen(@DimenRes resId: Int) = resources.getDimension(resId).toInt()

fun Fragment.color(@ColorRes resId: Int) = resources.getColor(resId)

fun Fragment.integer(@IntegerRes resId: Int) = resources.getInteger(resId)

fun Fragment.string(@StringRes resId: Int) = resources.getString(resId)


fun Activity.dimen(@DimenRes resId: Int) = resources.getDimension(resId).toInt()

fun Activity.color(@ColorRes resId: Int) = resources.getColor(resId)

fun Activity.integer(@IntegerRes resId: Int) = resources.getInteger(resId)

fun Activity.string(@StringRes resId: Int) = resources.getString(resId)
