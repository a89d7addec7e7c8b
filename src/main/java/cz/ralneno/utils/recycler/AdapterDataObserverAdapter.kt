package cz.ralneno.utils.recycler

import android.support.v7.widget.RecyclerView

/**
 * An adapter data observer whose callbacks all do nothing, so a subclass overrides only the ones it
 * needs.
 */
open class AdapterDataObserverAdapter : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {}
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {}
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {}
}
