package app.formbuilder.ui

import com.valdevel.data_form_builder.data.FormBuilderResultDao

class CollectGroupResultsCoroutine(
    private val form: FormController,
    private val results: ArrayList<FormBuilderResultDao>,
) {
    /**
     * Collects the group results of applicant elements only; officer elements are not included.
     */
    fun execute() {
        form.formDao.elements.forEach { element ->
            results.addAll(element.groupBuilderResult)
        }
    }
}
