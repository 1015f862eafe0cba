/*
 * Replaces formDao's elements with a new ArrayList of resultDao's elements whose elementId is in
 * elementIds; an empty id list leaves it empty.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class FormElementsFilter(
    private val formDao: FormBuilderDomainDao,
    private val resultDao: FormBuilderDomainDao,
    private val elementIds: List<Int>
) {
    suspend fun run() {
        formDao.elements = ArrayList(
            resultDao.elements.filter {
                it.elementId in elementIds
            }
        )
    }
}
