/*
 * Records each resumed result, sets the sign bit of labelMask, then calls the repository's rating
 * summary fetch with both arguments zero.
 */
package app.form.upload

import ticket.TicketRepository
// Continuation state for TicketRepository.fetchRatingSummary
internal class RepositoryContinuation(
    private val repository: TicketRepository
) {
    var lastResult: Any? = null
    var labelMask: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        labelMask = labelMask or Int.MIN_VALUE
        return repository.fetchRatingSummary(0, 0)
    }
}
