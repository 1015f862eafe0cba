/*
 * Keeps the entries of resultDao's elements whose elementId appears in elementIds, and stores a
 * new ArrayList of them as formDao's elementDetails.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class FormElementDetailsFilter(
    private val formDao: FormBuilderDomainDao,
    private val resultDao: FormBuilderDomainDao,
    private val elementIds: List<Int>
) {
    suspend fun run() {
        formDao.elementDetails = ArrayList(
            resultDao.elements.filter {
                it.elementId in elementIds
            }
        )
    }
}
