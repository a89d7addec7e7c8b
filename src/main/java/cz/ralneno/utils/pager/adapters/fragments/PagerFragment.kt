package cz.ralneno.utils.pager.adapters.fragments

/**
 * Fragments used in pager adapters
 */
interface PagerFragment {

    /**
     * Notification that the page was moved to front
     */
    fun onPageSelected()
}
