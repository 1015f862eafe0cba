package app.formbuilder.ui

import android.widget.LinearLayout
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Fills container with the child elements of form, picking which lists to use from the owner's
 * mode.
 */
class LayoutPopulator(private val owner: FormController, private val form: FormBuilderDomainDao, private val element: ElementDomainDao, private val container: LinearLayout) {

    fun populate() {
        val o = owner
        val f = form
        val c = container
        val e = element
        val m = o.mode
        val ro = o.readOnly
        if (m == FormWidgetUtils.constantOne) {
            for (child in f.officerElements) {
                // Officer elements get a new layout only if they are editable and accessible for
                // this form, and otherwise the existing layout is refreshed in place.
                if (!ro && FormWidgetUtils.isElementAccessible(child, form)) {
                    val layout = o.buildLayoutView(child)
                    layout?.let { c.addView(it) }
                } else {
                    o.refreshSection(listOf(child))
                }
            }
        } else if (m == 0 || m == FormWidgetUtils.constantThree) {
            for (child in f.elements) {
                // When read-only, no views are added and the layouts already in the container are
                // refreshed.
                if (!ro) {
                    val layout = o.buildLayoutView(child)
                    layout?.let { c.addView(it) }
                } else {
                    o.refreshSection(listOf(child))
                }
            }
        } else {
            // The size checks skip empty lists, which the loops would do anyway.
            if (f.elements.size > 0) {
                for (child in f.elements) {
                    if (!ro) {
                        val layout = o.buildLayoutView(child)
                        layout?.let { c.addView(it) }
                    } else {
                        o.refreshSection(listOf(child))
                    }
                }
            }
            if (f.officerElements.size > 0) {
                for (child in f.officerElements) {
                    if (!ro && FormWidgetUtils.isElementAccessible(child, form)) {
                        val layout = o.buildLayoutView(child)
                        layout?.let { c.addView(it) }
                    } else {
                        o.refreshSection(listOf(child))
                    }
                }
            }
        }
    }
}
