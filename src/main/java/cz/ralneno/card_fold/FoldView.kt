package cz.ralneno.card_fold

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import java.util.Collections

class FoldView : FrameLayout {


    /**
    Returns if the contentView is visible or not
     */
    val unfolded: Boolean
        get() = contentView?.visibility == View.VISIBLE

    val foldInProgress: Boolean
    get() =  snapshotView != null


    /**
     * default animation params
     */
    private val DEF_ANIMATION_DURATION = 1000
    private val DEF_BACK_SIDE_COLOR = Color.GRAY
    private val DEF_CAMERA_HEIGHT = 30

    /**
     * animation configuration
     */
    private var animationDuration = DEF_ANIMATION_DURATION
    private var backColor = DEF_BACK_SIDE_COLOR
    private var cameraHeight = DEF_CAMERA_HEIGHT


    /**
     * title view and content view references, which we have to get from children and use
     */
    var titleView: View? = null
    var contentView: View? = null


    /**
     * view for holding snapshot shreds
     */
    var snapshotView: LinearLayout? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.FoldView)
        // Only attributes actually set in XML are applied. All others keep their defaults.
        if (ta != null) {
            for (i in 0 until ta.indexCount) {
                val index = ta.getIndex(i)
                if (index == R.styleable.FoldView_animationDuration) {
                    animationDuration = ta.getInt(R.styleable.FoldView_animationDuration, DEF_ANIMATION_DURATION)
                } else if (index == R.styleable.FoldView_backSideColor) {
                    backColor = ta.getColor(R.styleable.FoldView_backSideColor, DEF_BACK_SIDE_COLOR)
                } else if (index == R.styleable.FoldView_cameraHeight) {
                    cameraHeight = ta.getInt(R.styleable.FoldView_cameraHeight, DEF_CAMERA_HEIGHT)
                }
            }
            ta.recycle()
        }

        // Rotated parts draw outside their own bounds during the fold, so clipping is turned off
        // here and on the snapshot.
        this.clipChildren = false
        this.clipToPadding = false
    }



    /**
     * Load title view and content view from children of FoldView, shows the title view and hides the content view
     */

    fun loadViews() {
        // Children are taken only on the first call. Later calls keep these references even if the
        // children change.
        if (titleView == null) {
            // getChildAt returns null when the index is out of range, so fewer than two children
            // throws below.
            this.titleView = this.getChildAt(0)
            if (this.titleView == null) {
                throw IllegalStateException("Title view is null, FoldView requires 2 children")
            }
            this.titleView!!.visibility = View.VISIBLE
        }

        if (contentView == null) {
            this.contentView = this.getChildAt(1)
            if (this.contentView == null) {
                throw IllegalStateException("Content view is null, FoldView requires 2 children")
            }
            // The view starts in the folded state: title shown and content hidden.
            this.contentView!!.visibility = View.GONE

        }
    }

    /**
     * We have to measure, layout and get height of title view and content view
     *
     * @param view view to be measured, laid out and its height extracted
     */
    fun layoutView(view: View): Int {

        // measure using MeasureSpec
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY)
        // Fixes the width to this view and leaves the height unbounded, so the content reports its
        // full natural height even while it is GONE.
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)

        // lay out at the measured size
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Equals the measured height, because the layout call above uses the measured size.
        return view.height
    }

    /**
     * Create snapshot view for use during animation
     */
    fun createContentSnapshot() {
        snapshotView = LinearLayout(context)
        snapshotView!!.orientation = LinearLayout.VERTICAL
        // Starts at zero height. The height animations then drive the visible size.
        snapshotView!!.layoutParams = LinearLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            0
        )
        snapshotView!!.clipToPadding = false
        snapshotView!!.clipChildren = false
        // Index 2 puts the snapshot after the title and content children, so it draws above them.
        this.addView(snapshotView, 2)
    }

    /**
     * Cleanup after animation
     */
    fun removeContentSnapshot() {
        // Hidden before removal so no frame shows the leftover parts.
        snapshotView?.setVisibility(GONE)

        this.removeView(snapshotView)
        snapshotView = null
    }


    /**
     * Fold method
     *
     * @param animate if the folding should be animated or not
     */
    fun fold(animate: Boolean = true) {
        // Children are resolved before the early return, so a later non-animated fold or unfold
        // still has views to toggle.
        loadViews()
        // Ignores new requests while the snapshot exists, which covers the whole animation.
        if (foldInProgress) {
            return
        }

        if (!animate) {
            titleView?.setVisibility(View.VISIBLE)
            contentView?.setVisibility(View.GONE)
            return
        }

        // measure the views and get measurements
        layoutView(titleView!!)
        layoutView(contentView!!)
        createContentSnapshot()


        // calculate target part sizes during animation
        val titleViewHeight = titleView!!.height
        val partHeightsTo = partHeights(titleViewHeight, contentView!!.height)

        // snapshot title and content view
        val titleBitmap = Util.measureAndSnapshot(titleView!!)
        val contentBitmap = Util.measureAndSnapshot(contentView!!)

        // create view parts
        val titleViewElements = viewParts(partHeightsTo, titleBitmap, contentBitmap)


        // animation timing
        val part90degreeAnimationDuration = animationDuration / (titleViewElements.size * 2)
        val part180degreeAnimationDuration = part90degreeAnimationDuration * 2

        val fromHeight = contentView!!.height
        val toHeight = titleView!!.height

        Log.e("FoldView", "Height : from: $fromHeight to: $toHeight")

        // start animations with listener
        snapshotView?.setVisibility(View.VISIBLE)
        // The snapshot shrinks from the content height down to the title height, one part per
        // step, while the parts fold.
        startAnimation(
            sequenceHeightAnimations(
                snapshotView!!,
                partHeightsTo,
                toHeight,
                part180degreeAnimationDuration,
                true,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        this@FoldView.snapshotView?.setVisibility(View.VISIBLE)
                        this@FoldView.titleView?.setVisibility(View.GONE)
                        this@FoldView.contentView?.setVisibility(View.GONE)

                        // Asks adapter-backed parents not to recycle or rebind this view while the
                        // parts are animating. It is reset in onAnimationEnd.
                        setHasTransientState(true)

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        this@FoldView.fold(false)
                        removeContentSnapshot()

                        this@FoldView.titleView?.setVisibility(View.VISIBLE)
                        setHasTransientState(false)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
        )

        // Runs alongside the height chain. Its end listener is null, so cleanup is driven only by
        // the height chain.
        startFoldAnimation(titleViewElements, snapshotView!!,part90degreeAnimationDuration, null)

    }


    /**
     * Unfold method
     *
     * @param animate if the unfolding should be animated or not
     */
    fun unfold(animate: Boolean = true) {
        loadViews()

        if (foldInProgress) {
            return
        }

        if (!animate) {
            titleView?.setVisibility(View.GONE)
            contentView?.setVisibility(View.VISIBLE)
            return
        }


        // measure the views and get measurements
        layoutView(titleView!!)
        layoutView(contentView!!)
        createContentSnapshot()


        // calculate target part sizes during animation
        val titleViewHeight = titleView!!.height
        val partHeightsTo = partHeights(titleViewHeight, contentView!!.height)

        // snapshot title and content view
        val titleBitmap = Util.measureAndSnapshot(titleView!!)
        val contentBitmap = Util.measureAndSnapshot(contentView!!)

        // create view parts
        val contentViewElements = viewParts(partHeightsTo, titleBitmap, contentBitmap)


        // animation timing
        val part90degreeAnimationDuration = animationDuration / (contentViewElements.size * 2)
        val part180degreeAnimationDuration = part90degreeAnimationDuration * 2

        val fromHeight = titleView!!.height
        val toHeight = contentView!!.height
        Log.e("FoldView", "Height : from: $fromHeight to: $toHeight")
        // start animations with listener
        startAnimation(
            sequenceHeightAnimations(
                snapshotView!!,
                partHeightsTo,
                fromHeight,
                part180degreeAnimationDuration,
                false,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        this@FoldView.snapshotView?.setVisibility(View.VISIBLE)
                        this@FoldView.titleView?.setVisibility(View.GONE)
                        this@FoldView.contentView?.setVisibility(View.GONE)

                        setHasTransientState(true)

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        this@FoldView.unfold(false)
                        removeContentSnapshot()

                        this@FoldView.contentView?.setVisibility(View.VISIBLE)

                        setHasTransientState(false)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
        )

        // Runs alongside the height chain, which alone does the cleanup at the end.
        startUnfoldAnimation(contentViewElements, snapshotView!!, part90degreeAnimationDuration, null)
    }

    fun toggle(animate: Boolean = true) {
        // A toggle during an animation is ignored because fold and unfold both return while a
        // snapshot exists.
        if (unfolded) {
            fold(animate)
        } else {
            unfold(animate)
        }
    }

    /**
     * gets height list for part views
     *
     * @param titleHeight      full height of title view
     * @param contentHeight    full height of content view
     * @param specificNumberOfFlips number of parts the remaining content is split into, or null to split by title height

     * @throws IllegalStateException if the FoldView content View height is too small
     * @return list of part heights
     */
    fun partHeights(titleHeight: Int, contentHeight: Int, specificNumberOfFlips: Int? = null): List<Int> {
        val result = ArrayList<Int>()
        // The first two parts are always title-sized, so content shorter than twice the title
        // cannot be split. For example, title 100 and content 350 leave 150 to divide.
        val actualContentSize = contentHeight - titleHeight * 2

        if (actualContentSize < 0) {
            throw IllegalStateException("Content View height is too small")
        }

        //title height 2x
        result.add(titleHeight)
        result.add(titleHeight)

        // nothing to divide into parts
        if (actualContentSize == 0) {
            return result
        }

        if (specificNumberOfFlips != null) {
            // simple heights
            val partHeight = actualContentSize / specificNumberOfFlips
            val lastPartHeight = partHeight + actualContentSize % specificNumberOfFlips
            // Rejects the split when the part carrying the remainder would be taller than the
            // title.
            if (lastPartHeight > titleHeight) {
                throw IllegalStateException("Additional flips count is too small")
            }
            for (i in 0 until specificNumberOfFlips) {
                result.add(partHeight + if (i == 0) actualContentSize % specificNumberOfFlips else 0)
            }
        } else { // fits titleView size

            // heights of blocks
            val fullBlocks = actualContentSize / titleHeight
            val remainder = actualContentSize % titleHeight

            // full-height parts
            for (i in 0 until fullBlocks) {
                result.add(titleHeight)
            }
            if (remainder > 0) {
                result.add(remainder)
            }

        }
        return result
    }

    /**
     * @param heights        heights of the part views
     * @param titleBitmap    title view
     * @param contentBitmap contentView view
     * @return list of part views cut out of the content view
     */
    fun viewParts(
        heights: List<Int>,
        titleBitmap: Bitmap,
        contentBitmap: Bitmap
    ): List<PartFoldView> {

        val result = ArrayList<PartFoldView>()

        // draw based on title view size
        val width = titleBitmap.width
        // Running top edge in the content bitmap, so each part shows the next slice of the
        // content.
        var offset = 0
        for (index in heights.indices) {
            val partHeight = heights[index]

            // create bitmap for part view
            val partBitmap = Bitmap.createBitmap(width, partHeight, Bitmap.Config.ARGB_8888)

            // selects part of contentView
            Canvas(partBitmap).drawBitmap(
                    contentBitmap,
                    Rect(0, offset, width, offset + partHeight),
                    Rect(0, 0, width, partHeight),
                    null)


            val mainImageView = createImageViewFromBitmap(partBitmap)
            // The last part has no back side. The first part's back is the title image. Every
            // other back is a plain coloured view sized like the next part, so the part covers it
            // when folded.
            val backImageView = if (index == heights.size - 1) {
                null
            } else {
                if (index == 0) {
                    createImageViewFromBitmap(titleBitmap)
                } else {
                    createBackSideView(heights[index + 1])
                }
            }

            result.add(PartFoldView(backImageView, mainImageView, context))

            offset += partHeight
        }

        return result
    }

    /**
     * Creates side part view
     *
     * @param height height of final side view
     * @return side part view
     */
    protected fun createBackSideView(height: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setBackgroundColor(backColor)
        imageView.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    height
                )

        return imageView
    }


    /**
     * Creates image view from bitmap
     *
     * @param bitmap base part bitmap
     * @return titleView image view
     */
    protected fun createImageViewFromBitmap(bitmap: Bitmap): ImageView {
        val mainImageView = ImageView(context)
        mainImageView.setImageBitmap(bitmap)
        mainImageView.layoutParams = RelativeLayout.LayoutParams(bitmap.width, bitmap.height)
        return mainImageView
    }


    /**
     * Starts animations of heights one by one
     *
     * @param target        animated view
     * @param heights       part heights added to the height step by step
     * @param baseHeight    height from
     * @param stepDuration  duration of one height step
     * @param reverse       whether the heights are animated backwards (shrinking)
     * @param list          notified when the first animation starts and the last one ends
     * @return first height animation, which starts chain of animations
     */
    protected fun sequenceHeightAnimations(
        target: View,
        heights: List<Int>,
        baseHeight: Int,
        stepDuration: Int,
        reverse: Boolean,
        list: Animation.AnimationListener
    ): Animation {

        val animationList = ArrayList<Animation>()

        var currentHeight = baseHeight
        // Starts at index 1 because baseHeight already accounts for the first part. For example,
        // heights [100, 100, 100, 50] from base 100 give the steps 100→200, 200→300 and 300→350.
        for (index in 1 until heights.size) {
            val partHeight = heights[index]

            val nextHeight = currentHeight + partHeight

            // When reverse is true, each step runs from the larger height to the smaller one.
            val startHeight = if (reverse) nextHeight else currentHeight
            val targetHeight = if (reverse) currentHeight else nextHeight

            val animation = HeightAnimation(
                target,
                startHeight,
                targetHeight,
                stepDuration
            )
                .withInterpolator(DecelerateInterpolator())

            animationList.add(animation)

            currentHeight = nextHeight
        }

        if (reverse) {
            // Reversed so the shrinking sequence starts from the full height. Following the
            // example above, the order becomes 350→300, then 300→200, then 200→100.
            Collections.reverse(animationList)
        }

        for (i in animationList.indices) {
            val animationList1 = animationList[i]

            // Chains the steps: each step's end starts the next on the same target. The outer
            // listener only hears the start of the first step and the end of the last.
            animationList1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    if (i == 0) {
                        list.onAnimationStart(animation)
                    }
                }

                override fun onAnimationEnd(a: Animation?) {
                    if (i != animationList.size - 1) {
                        target.startAnimation(animationList[i + 1])
                    } else {
                        list.onAnimationEnd(animationList.last())
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        // Never empty, since partHeights returns at least two heights.
        return animationList[0]
    }



    /**
     * start opening animations one by one
     *
     * @param foldingCellElements            part views
     * @param foldingLayout                  temporary layout which holds part views
     * @param part90degreeAnimationDuration  one 90 degree animation duration
     * @param animationEndListener what to do after animation is done
     */

    protected fun startUnfoldAnimation(
        foldingCellElements: List<PartFoldView>,
        foldingLayout: ViewGroup,
        part90degreeAnimationDuration: Int,
        animationEndListener: Animation.AnimationListener?
        ) {
        var offset = 0
        for (sideView in foldingCellElements) {
            sideView.visibility = View.VISIBLE

            foldingLayout.addView(sideView)

            // The first part needs no unfold-in because it already shows the title side.
            if (foldingCellElements.indexOf(sideView) != 0) {
                val currentDegreeToFrontAnimation = FoldAnimation(
                    FoldAnimation.FoldAnimationMode.UNFOLD_DOWN,
                    this.cameraHeight,
                    part90degreeAnimationDuration
                )
                    .withStartOffset(offset.toLong())
                    .withInterpolator(DecelerateInterpolator())

                if (foldingCellElements.indexOf(sideView) == foldingCellElements.size - 1) {//last
                    currentDegreeToFrontAnimation.setAnimationListener(animationEndListener)
                }
                // Offsets accumulate, so each quarter turn starts only after the previous one. The
                // whole run is 2 × (parts − 1) × part90degreeAnimationDuration.
                offset += part90degreeAnimationDuration

                sideView.startAnimation(currentDegreeToFrontAnimation)
            }

            // After a part has unfolded, its front flips down so that the next part can come into
            // view. The last part stays open.
            if (foldingCellElements.indexOf(sideView) != foldingCellElements.size - 1) {
                val currentDegreeToBackAnimation = FoldAnimation(
                    FoldAnimation.FoldAnimationMode.FOLD_DOWN,
                    this.cameraHeight,
                    part90degreeAnimationDuration
                )
                    .withStartOffset(offset.toLong())
                    .withInterpolator(DecelerateInterpolator())

                sideView.animateFrontView(currentDegreeToBackAnimation)

                offset += part90degreeAnimationDuration
            }


        }
    }


    /**
     * start closing animations one by one
     *
     * @param foldingCellElements            part views
     * @param foldingLayout                  temporary layout which holds part views
     * @param part90degreeAnimationDuration  one 90 degree animation duration
     * @param animationEndListener what to do after animation is done
     */

    protected fun startFoldAnimation(
        foldingCellElements: List<PartFoldView>,
        foldingLayout: ViewGroup,
        part90degreeAnimationDuration: Int,
        animationEndListener: Animation.AnimationListener?
    ) {
        for (sideView in foldingCellElements) {
            // Parts are added top to bottom before the list is reversed, so the layout order stays
            // top to bottom.
            foldingLayout.addView(sideView)
        }
        var offset = 0
        // This reverses the caller's list in place, so folding starts at the bottom part and works
        // upward.
        Collections.reverse(foldingCellElements)

        for (sideView in foldingCellElements) {
            sideView.visibility = View.VISIBLE

            if (foldingCellElements.indexOf(sideView) != 0) {
                val currentDegreeToFrontAnimation = FoldAnimation(
                    FoldAnimation.FoldAnimationMode.UNFOLD_UP,
                    this.cameraHeight,
                    part90degreeAnimationDuration
                )
                    .withStartOffset(offset.toLong())
                    .withInterpolator(DecelerateInterpolator())

                if (foldingCellElements.indexOf(sideView) == foldingCellElements.size - 1) {//last
                    currentDegreeToFrontAnimation.setAnimationListener(animationEndListener)
                }

                sideView.animateFrontView(currentDegreeToFrontAnimation)

                offset += part90degreeAnimationDuration
            }

            if (foldingCellElements.indexOf(sideView) != foldingCellElements.size - 1) {
                val currentDegreeToBackAnimation = FoldAnimation(
                    FoldAnimation.FoldAnimationMode.FOLD_UP,
                    this.cameraHeight,
                    part90degreeAnimationDuration
                )
                    .withStartOffset(offset.toLong())
                    .withInterpolator(DecelerateInterpolator())

                sideView.startAnimation(currentDegreeToBackAnimation)

                offset += part90degreeAnimationDuration
            }

        }

    }
}
