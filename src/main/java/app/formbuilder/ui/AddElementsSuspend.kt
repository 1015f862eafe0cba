/*
 * On execute, adds every form element to the end of the shared list in form order, leaving prior
 * entries and duplicates in place.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Copies the form's elements into the given list.
 */
class AddElementsSuspend(
    private val formDao: FormBuilderDomainDao,
    private val elements: ArrayList<ElementDomainDao>
) {
    suspend fun execute() {
        for (elementDomainDao in formDao.elements) {
            elements.add(elementDomainDao)
        }
    }
}
