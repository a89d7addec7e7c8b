/*
 * Wraps each pager page in a fragment supplied by getItem and batches fragment adds and removes
 * into one transaction. createItem and destroyItem each open the transaction only if none is
 * pending and queue their work on it. finishUpdate commits the transaction and clears it, so no
 * queued change reaches the FragmentManager until finishUpdate runs. setPrimaryItem moves menu
 * visibility and the user-visible hint from the previous page's fragment to the new one and tracks
 * that page in currentHolder.
 */
package cz.ralneno.utils.pager.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.view.ViewGroup
import cz.ralneno.utils.pager.SkipPager
import cz.ralneno.utils.pager.adapters.fragments.PagerFragment

/**
 * Adapter that uses FragmentManager
 * Provides proper fragment's visibility lifecycle for its parent/child
 *
 * Keeps adding/removing fragments as pages are created and destroyed
 */
abstract class FragmentAdapter(val fragmentManager: FragmentManager) : SkipPager.Adapter<FragmentAdapter.Holder>() {

    /**
     * The shared pending transaction; it is null between finishUpdate and the next createItem or
     * destroyItem call.
     */
    private var mCurTransaction: FragmentTransaction? = null
    private var currentHolder: Holder? = null

    override fun createItem(container: ViewGroup, position: Int): Holder {
        val fragment = getItem(position)
        fragment.setMenuVisibility(false)
        fragment.setUserVisibleHint(false)
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction()
        }

        // The fragment attaches to the view with the container's id, so the container needs a
        // valid view id.
        mCurTransaction?.add(container.id, fragment)

        return Holder(position, fragment)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, packedHolder: Holder?) {
        // The visibility flags change only when the primary page really changes, but
        // onPageSelected below still fires on every call.
        if (packedHolder != currentHolder) {
            currentHolder?.apply {
                fragment.setMenuVisibility(false)
                fragment.setUserVisibleHint(false)
            }
            packedHolder?.apply {
                fragment.setMenuVisibility(true)
                fragment.setUserVisibleHint(true)
            }
        }

        // notify the fragment that its page was selected
        (packedHolder?.fragment as? PagerFragment)?.onPageSelected()

        currentHolder = packedHolder
    }

    override fun destroyItem(container: ViewGroup, position: Int, packedHolder: Holder) {
        val fragment = packedHolder.fragment
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction()
        }

        mCurTransaction?.remove(fragment)
    }

    override fun finishUpdate() {
        // Allowing state loss means a commit made after the host has saved its state does not
        // throw.
        mCurTransaction?.commitAllowingStateLoss()
        mCurTransaction = null
    }

    abstract fun getItem(position: Int): Fragment


    open class Holder(val pos: Int, val fragment: Fragment) : SkipPager.PageHolder() {
        override val view: View? get() = fragment.view
    }
}
