/*
 * Marks each row in the view model's formItems as checked when its formResultId is among
 * selectedResults, then narrows the row's elements and elementDetails to the given id lists. Both
 * lists start from a Gson JSON round trip of the row's elements, which builds new objects, so
 * narrowing one list does not affect the other. Rows are changed in place and nothing is returned.
 */
package app.privara.ui

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

class PrivaRaElementFilter(
    private val viewModel: PrivaRaViewModel,
    private val elementIds: List<Int>,
    private val elementDetailIds: List<Int>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Computed once before the loop. A row is only ever set to checked here, never cleared.
        var selectedValueIds = viewModel.selectedResults.map { it.formResultId }
        for (row in viewModel.formItems) {
            if (selectedValueIds.contains(row.formResultId)) row.checked = true

            // Both lists are copied from the row's elements, then narrowed by their id lists
            val my_token_elements = ElementDomainListToken()
            val elementsJson = ValdevelApp.gson.toJson(row.elements)
            val elements: ArrayList<ElementDomainDao> = ValdevelApp.gson.fromJson(elementsJson, my_token_elements.type)
            val elementDetails: ArrayList<ElementDomainDao> = ValdevelApp.gson.fromJson(
                elementsJson,
                my_token_elements.type
            )

            val filteredElements = arrayListOf<ElementDomainDao>()
            val filteredElementDetails = arrayListOf<ElementDomainDao>()
            for (element in elements) {
                // An empty elementIds matches nothing and leaves the row with no elements.
                val match = elementIds.contains(element.elementId)
                if (!match) continue
                filteredElements.add(element)
            }
            row.elements = ArrayList(filteredElements)
            for (elementDetail in elementDetails) {
                // Details are also matched by elementId, here against elementDetailIds. The caller
                // launches this filter when either id list is non-empty, so an empty detail list
                // can still run and clear every row's details.
                val match = elementDetailIds.contains(elementDetail.elementId)
                if (!match) continue
                filteredElementDetails.add(elementDetail)
            }
            row.elementDetails = ArrayList(filteredElementDetails)
        }
    }
}
