/*
 * Hands each entry of the element result's valueGroup, together with the shared result list, to
 * ElementResultMappingCoroutine inside runBlocking, one entry at a time, so collect returns only
 * after every entry is processed.
 */
package app.formbuilder.mapper

import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import com.valdevel.data_form_builder.data.ElementResultDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class ElementValueCollector(
    private val elementResult: ElementResultDao,
    private val resultList: ArrayList<FormElementResultDomainDao>
) {
    fun collect(scope: CoroutineScope) {
        elementResult.valueGroup.forEach { element ->
            runBlocking {
                ElementResultMappingCoroutine(element, resultList)
            }
        }
    }
}
