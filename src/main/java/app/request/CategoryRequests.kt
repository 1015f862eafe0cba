package app.request

import common.result.Result2
import ticket.TicketRepository
import usecase.ApiClient
import usecase.ApiClient2

/**
 * The services of kabupaten/kota [kabKotaId] as the repository answers them (Success holds the
 * CategoryDomainDao list); the callers pick by office and text themselves.
 */
suspend fun fetchCategories(useCase: ApiClient, kabKotaId: Int, opdKabKotaId: Int?, taxId: Int?, refresh: Boolean, showLoading: Boolean): Result2 =
    ((useCase as ApiClient2).repository as TicketRepository).fetchAreaCategories(kabKotaId, refresh)
