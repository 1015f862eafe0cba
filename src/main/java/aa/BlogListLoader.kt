package aa

import android.content.Context
import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import app.config2.PrefsUtil
import repository.BlogServiceHolder
import resources.R
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import service.BlogService
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import timing.Delays

class BlogListLoader(
    val viewModel: BlogViewModel,
    val forceRefresh: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Loading is posted before the pause so the UI shows it even when the later steps finish
        // at once.
        viewModel.blogListState.j(LoadingState())
        Delays.pause(100L)
        val selectedArea = PrefsUtil.getString("SELECTED_AREA")
        // An empty or unparsable saved area both yield null and end in the generic error below
        // rather than a crash.
        val dao: LocalGovtDomainDao? = if (!TextUtils.isEmpty(selectedArea)) {
            try {
                ValdevelApp.jsonParser.parse(LocalGovtDomainDao::class.java, selectedArea) as LocalGovtDomainDao?
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (dao == null) {
            val context: Context? = ValdevelApp.application
            // Assumes the app context is already set; a null context throws here.
            val message = context!!.getString(R.string.error_message_something_went_wrong_please_try_again)
            viewModel.blogListState.j(ErrorEvent(Throwable(message)))
            return
        }
        val repository = viewModel.repository
        val kabupatenKotaId = dao.kabupatenKotaId
        val result = ((repository as BlogServiceHolder).service as BlogService)
            .getBlogs(1, 100, kabupatenKotaId, forceRefresh)
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val blogs = result.data as List<BlogDomainDao>
            // All three lists are cleared before refilling so a refresh does not append
            // duplicates; loadedBlogs stays empty until updateBlogs(0) fills it from the start.
            viewModel.blogs.clear()
            viewModel.displayedBlogs.clear()
            viewModel.loadedBlogs.clear()
            viewModel.blogs.addAll(blogs)
            viewModel.displayedBlogs.addAll(blogs)
            viewModel.updateBlogs(0)
        }
        if (result is Failure) {
            viewModel.blogListState.j(ErrorEvent(result.error.throwable))
        }
        // No connection is shown as the empty state, not as an error.
        if (result is NoConnection) {
            viewModel.blogListState.j(EmptyState())
        }
    }
}
