package cz.ralneno.utils.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Responsible for drawing dividers of recycler view items.
 *
 * Can be set to draw the lines before the first and after the last item
 */
class DividerItemDecoration @JvmOverloads constructor(
        context: Context,
        orientation: Int = DividerItemDecoration.VERTICAL_LIST) : RecyclerView.ItemDecoration() {

    private val divider: Drawable
    /** Current orientation. Either [HORIZONTAL_LIST] or [VERTICAL_LIST] */
    private var orientation: Int = 0

    /** If true, draws divider before the first item */
    var drawDividerBeforeFirst: Boolean = false

    /** If true, draws divider after the last item */
    var drawDividerAfterLast: Boolean = false

    /** Alpha of the divider line */
    var alpha = 1f

    /** Gets the size of the divider */
    private val divSize: Int
        get() = if (orientation == VERTICAL_LIST) divider.intrinsicHeight else divider.intrinsicWidth

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation [HORIZONTAL_LIST] or [VERTICAL_LIST]
     */
    private fun setOrientation(orientation: Int) {
        // Only the two LinearLayoutManager constants are accepted.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw IllegalArgumentException("invalid orientation")
        }
        this.orientation = orientation
    }

    /**
     * Creates a divider item decoration according to the theme (listDivider) attribute,
     * with default vertical orientation
     */
    init {
        // The divider comes from the theme's listDivider, the only entry in ATTRS, so index 0.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        setOrientation(orientation)
    }

    /**
     * Draws the decoration
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView,
                            state: RecyclerView.State) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Draws the decoration when vertical
     */
    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount

        if (drawDividerBeforeFirst) {
            // With no children, boundTop is 0 and the divider is drawn just above the top edge.
            val dr = parent.getChildAt(0)
            val boundTop = dr?.top ?: 0
            divider.setBounds(left, boundTop - divSize, right, boundTop)
            // Scales the 0..1 alpha to 0..255, so 0.5 gives 127.
            divider.alpha = (alpha * 255f).toInt()
            divider.draw(c)
        }

        // The last adapter item gets no divider when after-last is off.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (child.visibility == View.GONE) continue
            if (!drawDividerAfterLast && holder.adapterPosition == lastPosition) continue

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Children whose layout height is exactly 0 get no divider.
            if (params.height == 0) continue

            // The divider starts below the bottom margin and follows translationY, so it moves
            // with animated children: bottom 100, margin 8, translationY -20.5 gives 87.
            val top = ((child.bottom + params.bottomMargin).toFloat() + child.translationY).toInt()
            val bottom = top + divSize
            divider.setBounds(left, top, right, bottom)
            // Child alpha is multiplied in, so child 0.5 with alpha 1 gives 127.
            divider.alpha = (child.alpha * 255f * alpha).toInt()
            divider.draw(c)
        }
    }

    /**
     * Draws the decoration when horizontal
     */
    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        // Horizontal lists draw after every child, and the before-first and after-last flags are
        // not checked here.
        val childCount = parent.childCount - 1
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = ((child.right + params.rightMargin).toFloat() + child.translationX).toInt()
            val right = left + divSize
            divider.setBounds(left, top, right, bottom)
            divider.alpha = (child.alpha * 255f * alpha).toInt()
            divider.draw(c)
        }
    }

    /**
     * Returns the offsets
     */
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) as RecyclerView.ViewHolder
        // adapterPosition can be NO_POSITION (-1) during pending updates; it then matches neither
        // 0 nor count - 1 unless the adapter is empty.
        val position = holder.adapterPosition

        var count = 0
        val adapter = parent.adapter
        if (adapter != null) {
            count = adapter.itemCount
        }

        if (orientation == VERTICAL_LIST) {
            // Space must match onDrawOver: the top is reserved only for the first item when
            // drawing before it, and the bottom is reserved for all items except the last when
            // after-last is off.
            outRect.set(
                    0,
                    if (position == 0 && drawDividerBeforeFirst) divSize else 0,
                    0,
                    if (position == count - 1 && !drawDividerAfterLast) 0 else divSize)
        } else {
            // Every item reserves divSize on its right.
            outRect.set(0, 0, divSize, 0)
        }
    }

    companion object {
        val HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL
        val VERTICAL_LIST = LinearLayoutManager.VERTICAL
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
