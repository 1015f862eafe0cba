/*
 * Queries a form-builder data source through ApiClient2's TicketRepository. One overload takes
 * every filter. The other builds its arguments from an element's privaRa, serialised to JSON as
 * the additional config, and unwraps the rows.
 */
package usecase

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AdditionalConfigPrivaRaDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import common.result.Result2
import common.result.Success
import ticket.TicketRepository

/**
 * The rows of a data source ("sumber data", formbuilder/forms/query): the results of form
 * [formId] narrowed by the data source's [additionalConfig] rules, the filter rules [filterIds], the
 * [keyword] and, when all three are given, the circle [lat]/[lng]/[radius]
 * (TicketRepository.searchServices; a Success holds the FormBuilderDomainDao rows).
 */
suspend fun ApiClient.getPrivaRa(formId: Int, privaRaId: Int, elementId: Int, additionalConfig: String?, filterIds: ArrayList<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao>?, keyword: String?, lat: Double?, lng: Double?, radius: Double?): Result2 =
    ((this as ApiClient2).repository as TicketRepository).searchServices(formId, privaRaId, elementId, additionalConfig, filterIds, keyword, lat, lng, radius)

/**
 * The rows a form's data-source element [element] offers (its privaRa: the data source's form and
 * rules), narrowed by [keyword]; empty when there are none or they can't be loaded.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.getPrivaRa(element: ElementDomainDao?, keyword: String?): List<FormBuilderDomainDao> {
    // A null element, or one without privaRa, returns an empty list without making a request.
    val privaRa = element?.privaRa ?: return emptyList()
    // The shared Gson turns the wrapped privaRa into the JSON string that the first overload
    // passes on as additionalConfig.
    val config = ValdevelApp.gson.toJson(AdditionalConfigPrivaRaDomainDao(privaRa))
    // privaRaId is 0 and there are no filter rules and no location, so only the form, config,
    // element id and keyword narrow the rows.
    val result = getPrivaRa(privaRa.formId, 0, element.elementId, config, null, keyword, null, null, null)
    // Any non-Success result gives an empty list, the same as no rows.
    return if (result is Success) result.data as List<FormBuilderDomainDao> else emptyList()
}
