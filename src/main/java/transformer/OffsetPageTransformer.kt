/*
 * Pulls the side pages inward so the neighbours stay partly in view.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Lets the neighbouring pages peek by [offset] px on each side, [pageMargin] px apart. */
class OffsetPageTransformer(val offset: Int, val pageMargin: Int, val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // E.g. offset 40 and pageMargin 16: the page at position 1 moves 96 px left, and the one
        // at -1 moves 96 px right.
        page.translationX = -(2 * offset + pageMargin) * position
    }
}
