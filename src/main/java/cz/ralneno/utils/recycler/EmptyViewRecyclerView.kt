package cz.ralneno.utils.recycler

import android.content.Context
import android.support.annotation.IdRes
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import cz.ralneno.utils.DelayedVisibilitySetter
import cz.ralneno.utils.R

/**
 * Recycler view which is capable of displaying another view instead of it when its adapter
 * has no more than [emptyCount] items
 */
class EmptyViewRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    var emptySetter: DelayedVisibilitySetter? = null

    /** View shown when the list counts as empty */
    var emptyView: View? = null
        set(value) {
            field = value
            // Any pending change for the previous view is cancelled before a setter is made for
            // the new one.
            emptySetter?.cancel()
            emptySetter = value?.let { DelayedVisibilitySetter(it) }
        }
    /**
     * Toggles this recycler view itself, opposite to the empty view.
     */
    var fullSetter = DelayedVisibilitySetter(this)

    /**
     * Id of the [emptyView]. If non-zero, the emptyView will be looked up in the parent
     * when attached to window
     */
    @IdRes
    var emptyViewId = 0

    /**
     * How many adapter items are allowed, so the view
     * still counts as empty.
     * Default is 0.
     */
    var emptyCount = 0
        set(value) {
            field = value
            // Re-evaluates immediately so the new threshold applies without waiting for data
            // changes.
            checkViewVisibilities()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewRecyclerView)
        // Defaults to 0 when the XML attribute is absent, which disables lookup on attach.
        emptyViewId = typedArray
                .getResourceId(R.styleable.EmptyViewRecyclerView_emptyViewId, 0)
        typedArray.recycle()
    }

    /**
     * Checks visibilities of all views
     */
    fun checkViewVisibilities() {
        val adapter = adapter
        // A null adapter counts as empty. With emptyCount 2, three items show the list and two
        // show the empty view.
        if (adapter != null && adapter.itemCount > emptyCount) {
            emptySetter?.visibility = View.GONE
            fullSetter.visibility = View.VISIBLE
        } else {
            emptySetter?.visibility = View.VISIBLE
            fullSetter.visibility = View.GONE
        }
    }

    /**
     * Loads emptyView by the defined id, when window is attached
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewId != 0) {
            // Runs after super so that parent is set. The parent must be a ViewGroup, or the cast
            // throws. Each attach replaces emptyView with a new lookup.
            emptyView = (parent as ViewGroup).findViewById(emptyViewId)
            checkViewVisibilities()
        }
    }

    /**
     * Sets the adapter
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The observer must be removed before super replaces the adapter, since getAdapter returns
        // the new one afterwards.
        getAdapter()?.unregisterAdapterDataObserver(obs)
        super.setAdapter(adapter)
        getAdapter()?.registerAdapterDataObserver(obs)
        checkViewVisibilities()
    }

    /**
     * Listens for adapter data changes
     */
    val obs: AdapterDataObserverAdapter = object : AdapterDataObserverAdapter() {
        // Every notification re-checks visibility, so any kind of change updates the empty state.
        override fun onChanged() {
            Log.e("EmptyViewRecyclerView", "Changed, count: ${getAdapter()?.itemCount}")
            checkViewVisibilities()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkViewVisibilities()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkViewVisibilities()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkViewVisibilities()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkViewVisibilities()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkViewVisibilities()
        }
    }
}
