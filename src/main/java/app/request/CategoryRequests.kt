package app.request

import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import common.result.Result2
import ticket.TicketRepository
import usecase.ApiClient
import usecase.ApiClient2

/**
 * The services of kabupaten/kota [kabKotaId] as the repository answers them (Success holds the
 * CategoryDomainDao list); the callers pick by office and text themselves.
 */
suspend fun fetchCategories(useCase: ApiClient, kabKotaId: Int, opd: OpdDomainDao?, keyword: String?, refresh: Boolean, showLoading: Boolean): Result2 =
    ((useCase as ApiClient2).repository as TicketRepository).fetchAreaCategories(kabKotaId, refresh)
