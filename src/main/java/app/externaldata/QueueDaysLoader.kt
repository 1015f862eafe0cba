package app.externaldata

import app.endpoints.ApiEndpoints
import app.state.ErrorEvent
import app.state.ValueHolder
import app.text.StringUtils
import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import ticket.TicketApi
import ticket.TicketRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import usecase.ApiClient2 as GarrodorUseCaseImpl

/**
 * The queue days of service [serviceId]: one a day from today for the service's days open
 * (maxAttachments, taken from numberOfDaysOpen), a holiday of the service marked TicketApi.statusFour;
 * the days go to queueDays and dayResult.
 */
class QueueDaysLoader(
    private val viewModel: CreateMyRequestViewModel,
    private val serviceId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.dayResult)
        delay(100L)
        val repository = (viewModel.useCase as GarrodorUseCaseImpl).repository as TicketRepository
        when (val result = repository.getHolidays(serviceId)) {
            is Success -> {
                val holidays = result.data as List<*>
                val locale = Locale("id", "ID")
                viewModel.queueDays.clear()
                for (k in 0 until viewModel.maxAttachments) {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, k)
                    val queueDay = QueueDaysDomainDao()
                    queueDay.fullDate = SimpleDateFormat("yyyy-MM-dd", locale).format(calendar.time)
                    queueDay.month = SimpleDateFormat("MMMM", locale).format(calendar.time).substring(0, 3).uppercase(Locale.ROOT)
                    queueDay.date = SimpleDateFormat("dd", locale).format(calendar.time)
                    queueDay.days = ApiEndpoints.dayNamesSundayFirst[calendar[Calendar.DAY_OF_WEEK] - 1].substring(0, 3).uppercase(Locale.ROOT)
                    queueDay.status = if (holidays.contains(queueDay.fullDate)) TicketApi.statusFour else TicketApi.statusAvailable
                    viewModel.queueDays.add(queueDay)
                }
                viewModel.dayResult.postValue(ValueHolder(viewModel.queueDays))
            }
            is Failure -> viewModel.dayResult.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.dayResult)
        }
    }
}
