/*
 * Fills the layout with views for the form's elements. The controller's mode decides which element
 * lists appear. The constantOne mode shows only officer elements. Modes other than 0, constantOne
 * and constantThree show applicant elements and then officer elements, each under its own header.
 * Any other mode shows only applicant elements. Each element gets either the editable layout view
 * or the element view, and read-only always leads to the element view.
 */
package app.formbuilder.ui

import android.widget.LinearLayout
import app.ids.StringResources

class FormLayoutCoroutine(
    private val renderer: FormController,
    private val layout: LinearLayout,
) {
    fun execute() {
        when {
            renderer.mode == FormWidgetUtils.constantOne -> {
                val readOnly = renderer.readOnly
                val form = renderer.formDao
                form.officerElements.forEach { element ->
                    val useLayoutView = !readOnly && FormWidgetUtils.shouldHideBySetting(element, form)
                    if (useLayoutView) {
                        // buildLayoutView may return null, and then nothing is added for that
                        // element.
                        renderer.buildLayoutView(element)?.let { layout.addView(it) }
                    } else {
                        renderer.addElementView(layout, element, -1)
                    }
                }
            }

            // Checked after the constantOne case, so this covers every mode except 0, constantOne
            // and constantThree.
            renderer.mode != 0 && renderer.mode != FormWidgetUtils.constantThree -> {
                val form = renderer.formDao
                // A header is added only for a non-empty list, so an empty applicant list leaves
                // no header.
                if (form.elements.size > 0) {
                    layout.addView(
                        renderer.createLabeledText(
                            null,
                            renderer.context.getString(StringResources.applicant_form),
                            isHeader = true,
                        ),
                    )
                    form.elements.forEach { element ->
                        if (renderer.readOnly) {
                            renderer.addElementView(layout, element, -1)
                        } else {
                            renderer.buildLayoutView(element)?.let { layout.addView(it) }
                        }
                    }
                }

                if (form.officerElements.size > 0) {
                    layout.addView(
                        renderer.createLabeledText(
                            null,
                            renderer.context.getString(StringResources.officer_form),
                            isHeader = true,
                        ),
                    )
                    // Officer elements follow the same rule as in the constantOne branch.
                    form.officerElements.forEach { element ->
                        val readOnly = renderer.readOnly
                        val form = renderer.formDao
                        val useLayoutView = !readOnly && FormWidgetUtils.shouldHideBySetting(element, form)
                        if (useLayoutView) {
                            renderer.buildLayoutView(element)?.let { layout.addView(it) }
                        } else {
                            renderer.addElementView(layout, element, -1)
                        }
                    }
                }
            }

            else -> {
                renderer.formDao.elements.forEach { element ->
                    if (renderer.readOnly) {
                        renderer.addElementView(layout, element, -1)
                    } else if (element.type == 9 && renderer.mode == FormWidgetUtils.constantThree) {
                        renderer.addElementView(layout, element, -1)
                    } else {
                        renderer.buildLayoutView(element)?.let { layout.addView(it) }
                    }
                }
            }
        }
    }
}
