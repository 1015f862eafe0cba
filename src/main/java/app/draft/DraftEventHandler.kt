/*
 * Drives the draft screen's loading banner and empty state from BaseActionHolder events. Loading
 * always sets isBannerShown, but it shows the banner only while the item list is empty. Value,
 * error and empty states all end the same way: hide the banner, clear the flag, then recompute the
 * empty state.
 */
package app.draft

import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.feature_common.ui.draft.DraftFragment

class DraftEventHandler(private val receiver: DraftFragment) :
    Function1<BaseActionHolder, Unit> {

    override fun invoke(action: BaseActionHolder) {
        when (action) {
            is LoadingState -> {
                // The flag is set even when items are already loaded and no banner appears.
                receiver.isBannerShown = true
                if (receiver.viewModel.items.isEmpty()) {
                    receiver.showBanner()
                }
            }

            is ValueHolder<*> -> {
                receiver.hideBanner()
                receiver.isBannerShown = false
                receiver.updateEmptyState()
            }

            is ErrorEvent -> {
                receiver.hideBanner()
                receiver.isBannerShown = false
                receiver.updateEmptyState()
            }

            is EmptyState -> {
                receiver.hideBanner()
                receiver.isBannerShown = false
                receiver.updateEmptyState()
            }
        }
    }
}
