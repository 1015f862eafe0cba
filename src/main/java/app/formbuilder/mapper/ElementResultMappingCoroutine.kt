/*
 * Turns each grouped element of one form element into a result draft and appends it to the
 * caller's list in the same order.
 */
package app.formbuilder.mapper

import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao

import com.valdevel.data_form_builder.data.ElementDao

suspend fun ElementResultMappingCoroutine(
    data: ElementDao,
    listElementResult: ArrayList<FormElementResultDomainDao>,
) {
    for (item in data.groupElements) {
        val dataDraft = FormElementResultDomainDao()
        dataDraft.elementId = item.elementId
        // Without an attached result, elementResultId and value keep their defaults.
        item.elementResult?.let {
            dataDraft.elementResultId = it.id
            dataDraft.value = it.value
        }
        dataDraft.parentId = item.parentId
        dataDraft.label = item.label
        listElementResult.add(dataDraft)
    }
}
