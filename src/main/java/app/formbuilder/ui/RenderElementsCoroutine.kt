/*
 * Adds the element view of each chosen form element to the layout, choosing lists by mode. Mode 0
 * or constantThree uses applicant elements and constantOne uses officer elements. Any other mode
 * uses applicant elements followed by officer elements.
 */
package app.formbuilder.ui

import android.widget.LinearLayout
import com.valdevel.domain_form_builder.data.ElementDomainDao

class RenderElementsCoroutine(
    private val renderer: FormController,
    private val layout: LinearLayout,
) {
    fun execute() {
        val allElements = arrayListOf<ElementDomainDao>()
        val form = renderer.formDao

        when {
            renderer.mode == 0 || renderer.mode == FormWidgetUtils.constantThree -> allElements.addAll(form.elements)

            renderer.mode == FormWidgetUtils.constantOne -> allElements.addAll(form.officerElements)

            else -> {
                allElements.addAll(form.elements)
                allElements.addAll(form.officerElements)
            }
        }

        allElements.forEach { element ->
            renderer.addElementView(layout, element, -1)
        }
    }
}
