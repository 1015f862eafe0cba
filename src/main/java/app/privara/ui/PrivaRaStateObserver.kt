/*
 * Maps dataCache states onto PrivaRaFragment's UI. A loading state shows the banner. A value,
 * error or empty state clears dataRequested, re-enables swipe refresh, updates the empty-state
 * view and hides the banner. A null state or any other state type changes nothing.
 */
package app.privara.ui

import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment

class PrivaRaStateObserver(
    private val fragment: PrivaRaFragment
) : (BaseActionHolder?) -> Unit {

    override fun invoke(state: BaseActionHolder?) {
        when (state) {
            is LoadingState -> {
                fragment.showBanner()
            }
            is ValueHolder<*> -> {
                fragment.dataRequested = false
                fragment.updateEmptyState()
                fragment.binding.swipeRefresh.isEnabled = true
                fragment.hideBanner()
            }
            is ErrorEvent -> {
                fragment.dataRequested = false
                fragment.binding.swipeRefresh.isEnabled = true
                fragment.updateEmptyState()
                fragment.hideBanner()
            }
            is EmptyState -> {
                fragment.dataRequested = false
                fragment.binding.swipeRefresh.isEnabled = true
                fragment.updateEmptyState()
                fragment.hideBanner()
            }
        }
    }
}
