/*
 * Builds a FragmentMarketBinding from an inflated market layout by looking up each required child
 * view by ID in a fixed order, with one null check per lookup. The root view itself becomes the
 * NestedScrollView, and the empty-state child is wrapped through EmptyLayoutBinding. When any
 * lookup fails, control drops out of the nested checks with id still holding that view's ID, which
 * is reported by resource name.
 */
package app.market

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentMarketBinding
import layouts.EmptyLayoutBinding
import app.resources6.ViewIds
import androidx.viewbinding.ViewBindings as ViewFinder

class MarketBinder : (View) -> FragmentMarketBinding {
    companion object {
        /**
         * The binder holds no state, so this one shared instance serves every call.
         */
        val instance = MarketBinder()
    }
    override fun invoke(p1: View): FragmentMarketBinding { val view = p1;  var id = ViewIds.ll_header
                        // Both header layouts are only checked for presence; neither is passed to
                        // the binding.
                        if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
        id=ViewIds.ll_header_info
                        if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
        id=ViewIds.ll_market_empty
                        val lL_MARKET_EMPTY = ViewFinder.findChildViewById(view, id) as View?
                        if (lL_MARKET_EMPTY != null) {
                    val binding_ll_mrkt = EmptyLayoutBinding.bind(lL_MARKET_EMPTY)
                        // A root of another type throws ClassCastException here rather than the
                        // NullPointerException below.
                        val nSV_MARKET_ROOT = view as NestedScrollView
                        id=ViewIds.pb_loading
                        val pB_LOADING = ViewFinder.findChildViewById(view, id) as ProgressBar?
                        if (pB_LOADING != null) {
        id=ViewIds.rv_market
                        val rV_MARKET = ViewFinder.findChildViewById(view, id) as RecyclerView?
                        if (rV_MARKET != null) {
        id=ViewIds.sp_market
                        val sP_MARKET = ViewFinder.findChildViewById(view, id) as Spinner?
                        if (sP_MARKET != null) {
        id=ViewIds.tv_market_info
                        val tV_MARKET_INFO = ViewFinder.findChildViewById(view, id) as TextView?
                        if (tV_MARKET_INFO != null) {
                    return FragmentMarketBinding( binding_ll_mrkt, nSV_MARKET_ROOT, pB_LOADING, rV_MARKET, sP_MARKET, tV_MARKET_INFO, )
                    }
                    }
                    }
                    }
                    }
                    }
                    }
        // id still holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
