/*
 * On execute, adds the form's officer elements, not its regular ones, to the end of the shared
 * list in order; prior entries and duplicates remain.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Copies the form's officer elements into the given list.
 */
class AddOfficerElementsSuspend(
    private val formDao: FormBuilderDomainDao,
    private val elements: ArrayList<ElementDomainDao>
) {
    suspend fun execute() {
        for (elementDomainDao in formDao.officerElements) {
            elements.add(elementDomainDao)
        }
    }
}
