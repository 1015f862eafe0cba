/*
 * Loads the schedule of one service into a DradaNexViewModel as a suspend lambda. It posts a
 * loading state, resolves an auth token, then asks the repository for a cached copy, using a
 * network fetch when needed. The result type decides which event goes to viewModel.events.
 */
package dradanex.ui

import android.text.TextUtils
import app.auth.ApiConfig
import com.valdevel.domain_utils.data.OperationHourDomainDao
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import app.state.ErrorEvent
import app.state.ValueHolder
import app.endpoints.ApiEndpoints
import kotlin.jvm.internal.Ref
import app.config2.PrefsUtil
import app.blog3.BlogRepository
import app.firestore.HeaderFactory
import ticket.toResult
import app.blog3.OperationHourListType
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.blog.data.BlogServiceHolder
import app.text.StringUtils

/**
 * index is passed both to the URL builder and to the request itself.
 */
class LoadDradaNexLambda(
    private val viewModel: DradaNexViewModel,
    private val index: Int
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        StringUtils.setLoading(viewModel.events)
        // Both casts assume these concrete types; any other use case or data source throws
        // ClassCastException.
        val repository = (viewModel.useCase as BlogServiceHolder).dataSource as BlogRepository

        // stored token, falling back to the default one when none is saved
        val token = Ref.ObjectRef<String?>()
        // A missing or empty preference gives null; a stored value that decodes to empty also
        // falls back to the default below.
        val storedToken = PrefsUtil.getPreference("5v4629NQhg")
        token.element = if (TextUtils.isEmpty(storedToken)) null else StringUtils.decode(storedToken, false)
        if (TextUtils.isEmpty(token.element)) {
            token.element = ApiConfig.defaultToken()
        }

        val path = ApiEndpoints.serviceScheduleUrlPath
        val url = ApiEndpoints.getServiceScheduleUrl(index)
        val type = OperationHourListType()
        // The cached schedule of this service, refreshed from the schedule endpoint when expired.
        val result = repository.fetchWithCache(url, type.type) {
            toResult(repository.blogApi.fetchOperationalHours(url, HeaderFactory.authHeaders(token.element, true), index))
        }

        // Clearing before addAll replaces the previous contents instead of appending, and the
        // event is posted after the update so observers see the same list.
        if (result is Success) {
            val items = result.data as List<OperationHourDomainDao>
            viewModel.items.clear()
            viewModel.items.addAll(items)
            viewModel.events.postValue(ValueHolder(items))
        }

        // Posts the throwable from the HTTP error wrapped in an ErrorEvent.
        if (result is Failure) {
            val error = result.httpError
            viewModel.events.postValue(ErrorEvent(error.throwable))
        }

        // A result of any other type posts nothing after the loading state.
        if (result is NoConnection) {
            StringUtils.setNoConnection(viewModel.events)
        }
    }
}
