package usecase

import common.result.Result2
import ticket.TicketRepository

/**
 * The rows of a data source ("sumber data", formbuilder/forms/query): the results of form
 * [formId] narrowed by the data source's [additionalConfig] rules, the filter [filterIds], the
 * [keyword] and, when all three are given, the circle [lat]/[lng]/[radius]
 * (TicketRepository.searchServices; a Success holds the FormBuilderDomainDao rows).
 */
suspend fun ApiClient.getPrivaRa(formId: Int, privaRaId: Int, elementId: Int, additionalConfig: String?, filterIds: ArrayList<Int>?, keyword: String?, lat: Double?, lng: Double?, radius: Double?): Result2 =
    ((this as ApiClient2).repository as TicketRepository).searchServices(formId, privaRaId, elementId, additionalConfig, filterIds, keyword, lat, lng, radius)
