/*
 * Appends every group result of each element in the controller's form to the caller's list, after
 * any entries already there.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class CollectGroupResultsCoroutine(
    private val form: FormController,
    private val results: ArrayList<FormBuilderDomainDao>,
) {
    fun execute() {
        form.formDao.elements.forEach { element ->
            results.addAll(element.groupBuilderResult)
        }
    }
}
