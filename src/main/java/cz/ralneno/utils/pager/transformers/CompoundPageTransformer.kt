package cz.ralneno.utils.pager.transformers

import android.view.View

import cz.ralneno.utils.pager.SkipPager

/**
 * Can hold multiple page transformers to be notified instead of just one
 */
class CompoundPageTransformer(vararg val transformers: SkipPager.PageTransformer)
    : SkipPager.PageTransformer {

    /**
     * Notifies all transformers given in the constructor of the page transformation
     */
    override fun transformPage(view: View?, position: Float) {
        // Transformers run in constructor order, so a later one overwrites any view property that
        // an earlier one also sets.
        for (transformer in transformers) {
            transformer.transformPage(view, position)
        }
    }
}
