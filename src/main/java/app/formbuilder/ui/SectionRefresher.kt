/*
 * Calls the owner's refreshSection on the element lists the mode selects. constantOne gives
 * officer elements only, 0 or constantThree gives regular elements only, and any other mode gives
 * both, regular first.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class SectionRefresher(private val owner: FormController, private val form: FormBuilderDomainDao) {

    fun refresh() {
        val mode = owner.mode
        if (mode == FormWidgetUtils.constantOne) {
            owner.refreshSection(form.officerElements)
        } else if (mode == 0 || mode == FormWidgetUtils.constantThree) {
            owner.refreshSection(form.elements)
        } else {
            owner.refreshSection(form.elements)
            owner.refreshSection(form.officerElements)
        }
    }
}
