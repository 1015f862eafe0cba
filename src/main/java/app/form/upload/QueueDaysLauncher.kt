/*
 * Adapts BuildQueueDaysLambda to a scope-taking coroutine block by handing it to
 * repository.execute with the same arguments. The lambda's outcome reaches callers only through
 * the successFlag and days it mutates.
 */
package app.form.upload

import ticket.TicketRepository
import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Runs BuildQueueDaysLambda through the repository; the returned result is not used here
internal class QueueDaysLauncher(
    private val repository: TicketRepository,
    private val serviceId: Int,
    private val successFlag: Ref.BooleanRef,
    private val dayCount: Int,
    private val days: ArrayList<QueueDaysDomainDao>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.execute(BuildQueueDaysLambda(repository, serviceId, successFlag, dayCount, days))
    }
}
