/*
 * Loads one page of notifications into the view model's notifications list and reports progress
 * through its state live data. Each run uses the list's current size as the offset, so repeated
 * calls page forward, and a reload first empties the list to start again at zero. The repository
 * result becomes a ValueHolder, ErrorEvent or EmptyState posting.
 */
package app.notif

import com.valdevel.feature_garrodor.ui.notif.NotificationViewModel
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao
import app.config2.PrefsUtil
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import util.CoroutineDelay
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import ticket.TicketApi
import usecase.ticketRepository

internal class FetchNotificationsLambda(
	private val reload: Boolean,
	private val viewModel: NotificationViewModel,
	private val notificationFrag: Boolean
	) : suspend () -> Unit
{
	
	override suspend operator fun invoke()
	{
		if (reload)
		{
			// Both notification lists' cached pages (keys holding their URLs) are cleared so a
			// reload does not resume from saved state.
			PrefsUtil.removePreferencesContaining(TicketApi.citizenNotificationsUrl)
			PrefsUtil.removePreferencesContaining(TicketApi.employeeNotificationsUrl)
			viewModel.notifications.clear()
		}
		// The offset is the count already loaded: after two pages of 30, the next request starts
		// at 60.
		val offset = viewModel.notifications.size
		// Only the first page posts a loading state, and later pages go straight to their result.
		if (offset == 0)
		{
			viewModel.stateLiveData.postValue(LoadingState())
		}
		CoroutineDelay.delay(100)
		// Asks the repository for 30 items starting at the offset, passing notificationFrag
		// through unchanged.
		val result =
			viewModel.useCase.ticketRepository.fetchTicketStats(offset, 30, notificationFrag)
		if (result is Success)
		{
			val tickets = result.data as List<NotificationDomainDao>
			
			viewModel.notifications.addAll(tickets)
			// Only the newly fetched page is posted, while the list in the view model keeps every
			// page loaded so far.
			viewModel.stateLiveData.postValue(ValueHolder(tickets))
		}
		if (result is Failure)
		{
			viewModel.stateLiveData.postValue(
				ErrorEvent(
					result.httpError.throwable
				)
			)
		}
		if (result is NoConnection)
		{
			viewModel.stateLiveData.postValue(
				EmptyState()
			)
		}
	}
}
