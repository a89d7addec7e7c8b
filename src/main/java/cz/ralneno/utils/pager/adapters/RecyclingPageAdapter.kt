/*
 * Reuses page holders instead of creating a new one for each page. destroyItem removes a holder's
 * view from the container and files the holder in cache under the type of its position. createItem
 * takes the oldest cached holder of the needed type, or creates one if none is cached, then adds
 * its view and binds it.
 */
package cz.ralneno.utils.pager.adapters

import android.view.View
import android.view.ViewGroup
import cz.ralneno.utils.pager.SkipPager

/**
 * Recycler adapter for SkipPager page items
 * Maintains list of detached holders for reuse, grouped by holder type
 */
abstract class RecyclingPageAdapter<VH : RecyclingPageAdapter.PageHolder> : SkipPager.Adapter<RecyclingPageAdapter.PageHolder>() {

    /**
     * Maps each holder type to its detached holders waiting for reuse, oldest first.
     */
    val cache = mutableMapOf<Int, MutableList<VH>>()

    open class PageHolder(override val view: View) : SkipPager.PageHolder()

    abstract override val count: Int

    override fun createItem(container: ViewGroup, position: Int): VH {
        val type = getHolderType(position)
        val holdersOfType = cache.getOrPut(getHolderType(position), { mutableListOf() })
        val holder: VH = if (holdersOfType.isEmpty()) createHolder(container, type) else holdersOfType.removeAt(0)
        container.addView(holder.view)
        bindHolder(holder, position)
        return holder
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, packedHolder: PageHolder?) {}

    override fun finishUpdate() {}

    override fun destroyItem(container: ViewGroup, position: Int, packedHolder: PageHolder) {
        container.removeView(packedHolder.view)
        packedHolder?.apply {
            val type = getHolderType(position)
            cache.getOrPut(type, { mutableListOf() }).add(packedHolder as VH)
        }
    }

    /**
     * With the default of 0, every page shares one pool; override this to keep incompatible
     * layouts apart.
     */
    open fun getHolderType(position: Int) = 0
    abstract fun createHolder(container: ViewGroup, type: Int): VH
    abstract fun bindHolder(holder: VH, position: Int)
}
