/*
 * Flattens a form's elements into the shared list of element results, adding one entry per element
 * with its id, parent id, label and, when the element has a result, that result's id and value.
 * For elements of type 11, the nested result is then passed with the same list to
 * ElementValueCollector, and collect blocks until that finishes before moving to the next element.
 */
package app.formbuilder.mapper

import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao

import com.valdevel.data_form_builder.data.FormBuilderDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class FormElementCollector(
    private val formBuilder: FormBuilderDao,
    private val elementResults: ArrayList<FormElementResultDomainDao>
) {
    fun collect(scope: CoroutineScope) {
        formBuilder.elements.forEach { element ->
            elementResults.add(
                FormElementResultDomainDao().apply {
                    elementId = element.elementId
                    val elementResult = element.elementResult
                    // When the element has no result, elementResultId and value keep whatever
                    // defaults FormElementResultDomainDao gives them.
                    elementResult?.let {
                        elementResultId = it.id
                        value = it.value
                    }
                    parentId = element.parentId
                    label = element.label
                }
            )
            // type 11 elements carry their nested values in a value group
            if (element.type == 11) {
                element.elementResult?.let {
                    runBlocking {
                        ElementValueCollector(it, elementResults).collect(this)
                    }
                }
            }
        }
    }
}
