/*
 * Moves the banner one page on and reposts itself, so it repeats until the view is gone.
 */
package task

import id.fendador.miterio.ui.home.CustomHomeFragment

/** The banner's auto-scroll tick: shows the next page (wrapping round), again every 10 s. */
class BannerRunnable(val fragment: CustomHomeFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val pager = fragment.binding.bannerPager
        val count = pager.adapter?.itemCount ?: 0
        // With three pages, page 2 wraps to 0; with none, the page stays where it is.
        if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
        fragment.mainHandler.postDelayed(this, 10000L)
    }
}
