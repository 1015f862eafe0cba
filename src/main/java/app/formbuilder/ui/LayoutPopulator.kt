/*
 * Adds views for a form's elements to the container, choosing the elements by the owner's mode as
 * SectionRefresher does. In edit mode each chosen element gets a view from buildLayoutView, added
 * only when that view is non-null. Read-only mode, and officer elements that isElementAccessible
 * rejects, go to refreshSection one element at a time instead.
 */
package app.formbuilder.ui

import android.widget.LinearLayout
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class LayoutPopulator(private val owner: FormController, private val form: FormBuilderDomainDao, private val element: ElementDomainDao, private val container: LinearLayout) {

    fun populate() {
        val mode = owner.mode
        val readOnly = owner.readOnly
        // Officer elements need both edit mode and an accessibility check against the form.
        // Regular elements need only edit mode.
        if (mode == FormWidgetUtils.constantOne) {
            for (child in form.officerElements) {
                if (!readOnly && FormWidgetUtils.isElementAccessible(child, form)) {
                    val layout = owner.buildLayoutView(child)
                    layout?.let { container.addView(it) }
                } else {
                    owner.refreshSection(listOf(child))
                }
            }
        } else if (mode == 0 || mode == FormWidgetUtils.constantThree) {
            for (child in form.elements) {
                if (!readOnly) {
                    val layout = owner.buildLayoutView(child)
                    layout?.let { container.addView(it) }
                } else {
                    owner.refreshSection(listOf(child))
                }
            }
        } else {
            // In the mixed mode regular elements are handled before officer elements, so their
            // views are added in that order. The size checks only skip empty loops.
            if (form.elements.size > 0) {
                for (child in form.elements) {
                    if (!readOnly) {
                        val layout = owner.buildLayoutView(child)
                        layout?.let { container.addView(it) }
                    } else {
                        owner.refreshSection(listOf(child))
                    }
                }
            }
            if (form.officerElements.size > 0) {
                for (child in form.officerElements) {
                    if (!readOnly && FormWidgetUtils.isElementAccessible(child, form)) {
                        val layout = owner.buildLayoutView(child)
                        layout?.let { container.addView(it) }
                    } else {
                        owner.refreshSection(listOf(child))
                    }
                }
            }
        }
    }
}
