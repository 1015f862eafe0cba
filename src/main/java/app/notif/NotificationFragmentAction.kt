/*
 * Runs one of several notification fragment actions, chosen by the index fixed at construction.
 * Indexes 0 and 1 run identical steps for the fragment's selected notification. They post a
 * loading state, invoke SuspendFetchTask with its id through the repository, and post the result,
 * error or empty state to the message live data. Index 2 only calls reloadNotifications(false).
 * Any other index sets the not-found texts, builds the adapter, layout manager, pagination and
 * pull-to-refresh, then starts the first load.
 */
package app.notif

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.upload.SuspendFetchTask
import app.garrodor.adapter.NotificationListAdapter
import app.refresh.RefreshListener
import app.resources3.StringResources
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import paging.ElementDefaultValues
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment
import common.result.Failure
import common.result.NoConnection
import common.result.Result2
import common.result.Success
import ticket.TicketApi
import usecase.ticketRepository

/** The fragment's binding and view model under the property names used below. */
private val NotificationFragment.binding get() = getBinding()
private val NotificationFragment.viewModel get() = getViewModel()

class NotificationFragmentAction
	(
	private val notificationFragment: NotificationFragment,
	private val anIndex: Int
	) :
	Function0<Unit>
{
	override fun invoke()
	{
		perform()
	}
	
	private fun perform()
	{
		// anIndex never changes, so each instance always performs the same branch.
		when (anIndex)
		{
			0 ->
			{
				// Nothing is launched when the fragment holds no selected notification.
				notificationFragment.notificationDao?.let { dao ->
					notificationFragment.viewModel.launchSafe {
						// A notification whose isRead already equals dataTypeFour is posted
						// straight back without any repository call.
						if (dao.isRead == TicketApi.dataTypeFour) {
							notificationFragment.viewModel.messageLiveData.postValue(ValueHolder(dao))
							return@launchSafe
						}

						notificationFragment.viewModel.messageLiveData.postValue(
							LoadingState()
						)
						// execute runs a block that invokes SuspendFetchTask with the notification
						// id, and the cast to Result2 lets it be matched against Success, Failure
						// and NoConnection.
						val result = notificationFragment.viewModel.useCase.ticketRepository.let { it.execute { SuspendFetchTask(it, dao.id)() as Result2 } }

						if (result is Success) {
							val value = result.data
							// isRead changes only after a successful call, so a failed or offline
							// attempt leaves the notification to go through the request again next
							// time.
							dao.isRead = TicketApi.dataTypeFour
							notificationFragment.viewModel.messageLiveData.postValue(ValueHolder(dao))
						}
						
						if (result is Failure)
						{
							notificationFragment.viewModel.messageLiveData.postValue(
								ErrorEvent(
									result.httpError.throwable
								)
							)
						}
						
						if (result is NoConnection) {
							notificationFragment.viewModel.messageLiveData.postValue(
								EmptyState()
							)
						}
					}
				}
			}
			// Same steps as index 0.
			1 ->
			{
				notificationFragment.notificationDao?.let { dao ->
					notificationFragment.viewModel.launchSafe {
						if (dao.isRead == TicketApi.dataTypeFour) {
							notificationFragment.viewModel.messageLiveData.postValue(ValueHolder(dao))
							return@launchSafe
						}

						notificationFragment.viewModel.messageLiveData.postValue(
							LoadingState()
						)
						val result = notificationFragment.viewModel.useCase.ticketRepository.let { it.execute { SuspendFetchTask(it, dao.id)() as Result2 } }

						if (result is Success) {
							val value = result.data
							dao.isRead = TicketApi.dataTypeFour
							notificationFragment.viewModel.messageLiveData.postValue(ValueHolder(dao))
						}
						
						if (result is Failure)
						{
							notificationFragment.viewModel.messageLiveData.postValue(
								ErrorEvent(
									result.httpError.throwable
								)
							)
						}
						
						if (result is NoConnection) {
							notificationFragment.viewModel.messageLiveData.postValue(
								EmptyState()
							)
						}
					}
				}
			}
			2 ->
			{
				notificationFragment.reloadNotifications(false)
			}

			else ->
			{
				notificationFragment.binding.tvTaskNotFoundTitle.setText(
					notificationFragment.getString(
						StringResources.error_message_data_not_found
					)
				)
				notificationFragment.binding.tvTaskNotFoundSubtitle.text = null
				// The adapter is built over the view model's notifications list.
				notificationFragment.adapter = NotificationListAdapter(
					notificationFragment.viewModel.notifications,
					notificationFragment
				)
				val loadMoreLayoutManager =
					LinearLayoutManager(notificationFragment.context, RecyclerView.VERTICAL, false)
				notificationFragment.binding.rvTask.layoutManager = loadMoreLayoutManager
				notificationFragment.binding.rvTask.adapter = notificationFragment.adapter
				// Pagination gets the layout manager, the list and a callback calling
				// reloadNotifications(false), and its returned handle is kept in requestHandle.
				notificationFragment.requestHandle = ElementDefaultValues.attachPagination(
					loadMoreLayoutManager, notificationFragment.binding.rvTask
				) {
					notificationFragment.reloadNotifications(false)
				}
				// The first load starts right after wiring, without waiting for a scroll.
				notificationFragment.reloadNotifications(false)
				notificationFragment.binding.swipeRefresh.setOnRefreshListener(RefreshListener(notificationFragment, 14))

			}
		}
	}
}
