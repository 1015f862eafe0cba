/*
 * Runs a paged blog request for one category and filter set, with a caller-chosen page and
 * pageSize. It reports through viewModel.saveResult: loading first, then a ValueHolder on Success,
 * an ErrorEvent on Failure, or an empty state on NoConnection.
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

class BlogSearchLoader(
    val viewModel: BlogViewModel,
    val pageSize: Int,
    val categoryIndex: Int,
    val keyword: String?,
    val startDate: String?,
    val filters: ArrayList<String>?,
    val page: Int,
    val endDate: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.saveResult)
        val repository = viewModel.taxUtilsUseCase
        // categoryIndex must be a valid position in viewModel.categories as filled by
        // BlogCategoryLoader, or this throws after loading is posted.
        val id = (viewModel.categories[categoryIndex] as BlogCategoryDomainDao).id
        val result = ((repository as BlogServiceHolder).dataSource as BlogRepository)
            .updateBlog(pageSize, id, keyword!!, startDate!!, filters!!, page, endDate!!)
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
