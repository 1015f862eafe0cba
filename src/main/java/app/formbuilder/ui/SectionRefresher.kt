package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Refreshes the sections of form that match the owner's mode, using the same mode rules as
 * ElementsLoader.
 */
class SectionRefresher(private val owner: FormController, private val form: FormBuilderDomainDao) {

    fun refresh() {
        val o = owner
        val target = form
        val m = o.mode
        if (m == FormWidgetUtils.constantOne) {
            o.refreshSection(target.officerElements)
        } else if (m == 0 || m == FormWidgetUtils.constantThree) {
            o.refreshSection(target.elements)
        } else {
            o.refreshSection(target.elements)
            o.refreshSection(target.officerElements)
        }
    }
}
