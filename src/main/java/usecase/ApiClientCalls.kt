/*
 * Fetches an area's catalogue through the TicketRepository held by ApiClient2, either as a list or
 * as the raw Result2.
 */
package usecase

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import common.result.Result2
import common.result.Success
import ticket.TicketRepository

/** The services (catalogue) of kabupaten/kota [kabKotaId]; empty when they can't be loaded. */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.getCategories(kabKotaId: Int, refresh: Boolean, showLoading: Boolean): List<CategoryDomainDao> {
    // Both casts throw ClassCastException unless this is an ApiClient2 that holds a
    // TicketRepository.
    val result = ((this as ApiClient2).repository as TicketRepository).fetchAreaCategories(kabKotaId, refresh)
    // Any non-Success result gives an empty list, so a failed load looks the same as an area with
    // no services.
    return if (result is Success) result.data as List<CategoryDomainDao> else emptyList()
}

/** The services of kabupaten/kota [kabKotaId] as the repository gives them (Success holds the list). */
suspend fun ApiClient.getCategories(kabKotaId: Int): Result2 =
    ((this as ApiClient2).repository as TicketRepository).fetchAreaCategories(kabKotaId, false)
