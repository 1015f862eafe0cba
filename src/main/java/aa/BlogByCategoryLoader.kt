/*
 * Loads blog data for one category and filter set and reports the outcome through
 * viewModel.saveResult. It posts a loading state first, then a ValueHolder on Success, an
 * ErrorEvent carrying the HTTP error's throwable on Failure, or an empty state on NoConnection.
 */
package aa

import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import app.text.StringUtils
import app.blog.data.BlogServiceHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.blog3.BlogRepository
import app.state.ErrorEvent
import app.state.ValueHolder

class BlogByCategoryLoader(
    val viewModel: BlogViewModel,
    val categoryIndex: Int,
    val keyword: String?,
    val startDate: String?,
    val filters: ArrayList<String>?,
    val endDate: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.saveResult)
        val repository = viewModel.taxUtilsUseCase
        // categoryIndex must be a valid position in viewModel.categories, which BlogCategoryLoader
        // fills; otherwise this lookup throws after loading has already been posted.
        val id = (viewModel.categories[categoryIndex] as BlogCategoryDomainDao).id
        val result = ((repository as BlogServiceHolder).dataSource as BlogRepository)
            .createBlog(id, keyword!!, startDate!!, filters!!, 1, endDate!!)
        if (result is Success) {
            val blog = result.data as BlogDomainDao
            viewModel.saveResult.postValue(ValueHolder(blog))
        }
        if (result is Failure) {
            viewModel.saveResult.postValue(ErrorEvent(result.httpError.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postEmpty(viewModel.saveResult)
        }
    }
}
