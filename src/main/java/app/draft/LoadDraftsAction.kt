/*
 * Suspend action that loads one page of drafts into DraftViewModel.items and reports the outcome
 * through viewModel.events. It turns an empty query into null, clears the list when asked, and
 * stops with an ErrorEvent if no area is selected. Otherwise it emits loading and requests up to
 * 30 drafts, using the current item count as the offset. Success appends the page and emits a
 * ValueHolder; Failure emits the HTTP error's throwable, which DraftEventHandler turns into banner
 * and empty-state updates.
 */
package app.draft

import android.text.Editable
import android.text.TextUtils
import app.region.RegionUtils
import app.resources5.StringResources
import app.state.ErrorEvent
import app.state.ValueHolder
import app.loading.showLoading
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_common.ui.draft.DraftViewModel
import common.result.Failure
import common.result.Success
import draft.data.DraftFavoriteRepository

class LoadDraftsAction(
    private val query: CharSequence?,
    private val clearExisting: Boolean,
    private val viewModel: DraftViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null or empty query is passed on as null, so an empty string is never sent as the
        // search text.
        val q = if (!TextUtils.isEmpty(query)) {
            query.toString()
        } else {
            null
        }
        // Clearing happens before the size is read, so a fresh search starts at offset 0.
        if (clearExisting) {
            viewModel.items.clear()
        }
        val selectedArea = RegionUtils.getSelectedArea()
        // The list may already have been cleared at this point. In this case a generic error is
        // emitted, and no loading state or request follows.
        if (selectedArea == null) {
            viewModel.events.value = ErrorEvent(
                Throwable(
                    ValdevelApp.application.getString(
                        StringResources.error_message_something_went_wrong_please_try_again
                    )
                )
            )
            return
        }
        (viewModel.events).showLoading()
        // The offset equals the items already held. For example, with 60 drafts loaded, the next
        // request starts at 60 and asks for 30 more.
        val currentSize = viewModel.items.size
        val result = viewModel.useCase
            .searchDrafts(
                RegionUtils.getSelectedArea()?.kabupatenKotaId,
                currentSize,
                30,
                q
            )
        if (result is Success) {
            val drafts = result.data
            // Pages are appended rather than replacing the list, so results accumulate until
            // clearExisting is true.
            viewModel.items.addAll(drafts as Collection<Any>)
            viewModel.events.value = ValueHolder(drafts)
        }
        if (result is Failure) {
            viewModel.events.value = ErrorEvent(
                result.httpError.throwable
            )
        }
    }
}
