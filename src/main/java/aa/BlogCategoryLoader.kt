/*
 * Fetches the blog categories and publishes them through viewModel.loadingEvent. It posts a
 * loading state first, then a ValueHolder with the list, an ErrorEvent, or an empty state for
 * Success, Failure or NoConnection.
 */
package aa

import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import app.text.StringUtils
import app.blog.data.BlogServiceHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.blog3.BlogRepository
import app.state.ErrorEvent
import app.state.ValueHolder

class BlogCategoryLoader(
    val viewModel: BlogViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.loadingEvent)
        val repository = viewModel.taxUtilsUseCase
        val result = ((repository as BlogServiceHolder).dataSource as BlogRepository).fetchBlogCategories()
        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val categories = result.data as List<BlogCategoryDomainDao>
            // Clearing before adding replaces the cached list instead of appending to it, so
            // repeated loads don't duplicate entries; the loaders that resolve a category id by
            // index read this list.
            viewModel.categories.clear()
            viewModel.categories.addAll(categories)
            viewModel.loadingEvent.postValue(ValueHolder(categories))
        }
        if (result is Failure) {
            viewModel.loadingEvent.postValue(ErrorEvent(result.httpError.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postEmpty(viewModel.loadingEvent)
        }
    }
}
