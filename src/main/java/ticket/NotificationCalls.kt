package ticket

import app.config2.PrefsUtil
import app.firestore.HeaderFactory
import common.result.Result2
import common.result.Success
import session.SessionStore

/**
 * Marks notification [notificationId] read (POST notifications/read, notification_id), as
 * app/form/upload/SuspendFetchTask does; on success both cached notification lists are dropped.
 */
suspend fun TicketRepository.fetchOfficerElements(notificationId: Int): Result2 = execute {
    val result = toResult(
        apiService.deleteNotification(TicketApi.readNotificationsUrl, HeaderFactory.createHeaders(SessionStore.getUserId()), notificationId)
    )
    if (result is Success) {
        PrefsUtil.removePreferencesContaining(TicketApi.citizenNotificationsUrl)
        PrefsUtil.removePreferencesContaining(TicketApi.employeeNotificationsUrl)
    }
    result
}
