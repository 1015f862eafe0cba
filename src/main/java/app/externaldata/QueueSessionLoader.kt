/*
 * Suspending loader for the queue sessions of one service in one area on one day. It posts
 * loading, waits briefly, and calls getQueueSession with headers built from the user id, two eq
 * filters and the date. On success it replaces queueSessions with the typed results and posts them
 * to sessionState.
 */
package app.externaldata

import app.firestore.HeaderFactory
import app.state.ErrorEvent
import app.state.ValueHolder
import app.text.StringUtils
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import session.SessionStore
import ticket.TicketApi
import ticket.TicketRepository
import ticket.toResult
import usecase.ApiClient2

/**
 * The queue sessions of service [serviceId] in area [kabupatenKotaId] on the chosen queue day
 * (antrian/current-date-schedules, filters "field|eq|value"); they go to queueSessions and sessionState.
 */
class QueueSessionLoader(
    private val viewModel: CreateMyRequestViewModel,
    private val kabupatenKotaId: Int,
    private val serviceId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.sessionState)
        delay(100L)
        val repository = (viewModel.useCase as ApiClient2).repository as TicketRepository
        // The date falls back from the selected day, to the first loaded queue day, then to an
        // empty string. For example, with no selection and days [d1, d2], d1's fullDate is sent.
        val date = viewModel.selectedQueueDay?.fullDate ?: viewModel.queueDays.firstOrNull()?.fullDate ?: ""
        val result = repository.execute {
            // Each filter has the form field|eq|value. For example, area 12 and service 5 give
            // "antrianschedule.kabupatenkotaid|eq|12" and "antrianschedule.ticketcategoryid|eq|5".
            toResult(repository.apiService.getQueueSession(TicketApi.currentDateSchedulesUrl, HeaderFactory.createHeaders(SessionStore.getUserId()),
                "antrianschedule.kabupatenkotaid|eq|$kabupatenKotaId", "antrianschedule.ticketcategoryid|eq|$serviceId", date))
        }
        when (result) {
            is Success -> {
                // Cleared only on success, so a failed reload keeps the previous sessions.
                viewModel.queueSessions.clear()
                // filterIsInstance drops any element that is not a QueueSessionDomainDao instead
                // of failing on a cast.
                viewModel.queueSessions.addAll((result.data as List<*>).filterIsInstance<QueueSessionDomainDao>())
                viewModel.sessionState.postValue(ValueHolder(viewModel.queueSessions))
            }
            is Failure -> viewModel.sessionState.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.sessionState)
        }
    }
}
