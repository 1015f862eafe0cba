/*
 * Suspending loader that fills the view model's queueDays for one service. It posts loading,
 * pauses briefly, clears the list, and lets BuildQueueDaysLambda fill it through the repository.
 * It then posts the list, an ErrorEvent, or the no-connection state to dayResult.
 */
package app.externaldata

import app.form.upload.BuildQueueDaysLambda
import app.state.ErrorEvent
import app.state.ValueHolder
import app.text.StringUtils
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import ticket.TicketRepository
import kotlin.jvm.internal.Ref
import usecase.ApiClient2

/**
 * The queue days of service [serviceId], built by BuildQueueDaysLambda for the service's days open
 * (maxAttachments, taken from numberOfDaysOpen); the days go to queueDays and dayResult.
 */
class QueueDaysLoader(
    private val viewModel: CreateMyRequestViewModel,
    private val serviceId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.dayResult)
        delay(100L)
        val repository = (viewModel.useCase as ApiClient2).repository as TicketRepository
        // Cleared before the call because BuildQueueDaysLambda adds into this same list, and
        // Success posts that list. Without clearing, a reload would stack new days after the
        // earlier ones.
        viewModel.queueDays.clear()
        // A new Ref.BooleanRef starts false on every load, so no flag carries over between calls.
        when (val result = repository.execute(BuildQueueDaysLambda(repository, serviceId, Ref.BooleanRef(), viewModel.maxAttachments, viewModel.queueDays))) {
            is Success -> viewModel.dayResult.postValue(ValueHolder(viewModel.queueDays))
            is Failure -> viewModel.dayResult.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.dayResult)
        }
    }
}
