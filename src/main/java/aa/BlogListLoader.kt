/*
 * Loads the blog list for the area stored in preferences. It posts a loading state and reads the
 * SELECTED_AREA preference as JSON, stopping with an error event if that value is empty or cannot
 * be parsed. Otherwise it fetches up to 100 items from page 1 for the area's kabupatenKotaId and
 * passes a Success on to viewModel.loadPage(0).
 */
package aa

import android.content.Context
import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import app.config2.PrefsUtil
import app.blog.data.BlogServiceHolder
import resources.R
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.blog3.BlogRepository
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import kotlinx.coroutines.delay

class BlogListLoader(
    val viewModel: BlogViewModel,
    val forceRefresh: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadingEvent.postValue(LoadingState())
        // delay is cancellable, so a cancelled coroutine ends here before preferences are read.
        delay(100L)
        val selectedArea = PrefsUtil.getPreference("SELECTED_AREA")
        // TextUtils.isEmpty is true for both null and zero-length values, and any parse exception
        // is swallowed and also yields null.
        val dao: LocalGovtDomainDao? = if (!TextUtils.isEmpty(selectedArea)) {
            try {
                ValdevelApp.gson.fromJson(selectedArea, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (dao == null) {
            val context: Context? = ValdevelApp.application
            // Requires ValdevelApp.application to be set; a null context throws here.
            val message = context!!.getString(R.string.error_message_something_went_wrong_please_try_again)
            viewModel.loadingEvent.postValue(ErrorEvent(Throwable(message)))
            return
        }
        val repository = viewModel.taxUtilsUseCase
        val kabupatenKotaId = dao.kabupatenKotaId
        val result = ((repository as BlogServiceHolder).dataSource as BlogRepository)
            .fetchBlogList(1, 100, kabupatenKotaId, forceRefresh)
        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val blogs = result.data as List<BlogDomainDao>
            viewModel.items.clear()
            viewModel.allItems.clear()
            // loadedItems is emptied but not refilled here, while items and allItems both receive
            // the full fetched list.
            viewModel.loadedItems.clear()
            viewModel.items.addAll(blogs)
            viewModel.allItems.addAll(blogs)
            viewModel.loadPage(0)
        }
        if (result is Failure) {
            viewModel.loadingEvent.postValue(ErrorEvent(result.httpError.throwable))
        }
        // NoConnection posts EmptyState, not an error, so the screen shows the empty view.
        if (result is NoConnection) {
            viewModel.loadingEvent.postValue(EmptyState())
        }
    }
}
