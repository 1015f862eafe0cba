/*
 * Handles a selection in a form option element on the group detail screen. It works out the parent
 * id of the chosen option and records the element with that id in the external data view model. It
 * then debounces GroupDetailTask kind 0 on the main handler.
 */
package app.groupform

import app.formbuilder.ui.ElementViewUtil as FormController
import app.formbuilder.ui.ResultCalculator
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import kotlin.jvm.internal.Lambda

class OptionSelectedLambda(
    val fragment: GroupDetailFragment,
) : Lambda<Unit>(2), (ElementDomainDao?, ElementDomainDao) -> Unit {
    override fun invoke(selectedOptionDomain: ElementDomainDao?, element: ElementDomainDao) {
        with(fragment) {
            // Elements with exactly one option are ignored entirely.
            if (element.options.size != 1) {
                var parentId: Int? = null
                if (selectedOptionDomain != null) {
                    val option = ResultCalculator.findSelectedOption(binding.containerFormBase, selectedOptionDomain)
                    if (option != null) {
                        val value = option.value
                        // Multi-part values carry the id before the first ';'
                        if (value != null && value.contains(";", false)) {
                            // For example, a value of 12;North gives parent id 12. A prefix that
                            // is not numeric makes parseInt throw NumberFormatException.
                            parentId = Integer.parseInt(value.split(";")[0])
                        }
                    }
                    if (parentId == null) {
                        // If no option view is found, or the value has no ';', the id falls back
                        // to the integer read from the selected element. With no selected element
                        // at all, the id stays null.
                        parentId = FormController.getSelectedIntegerValue(selectedOptionDomain)
                    }
                }
                externalDataViewModel.addSelectedElement(parentId, element)
                // Replacing the pending task restarts the 300 ms delay, so rapid selections
                // trigger a single run.
                pendingDownloadCallback?.let { mainHandler.removeCallbacks(it) }
                GroupDetailTask(this, 0).also { pendingDownloadCallback = it }
                    .let { mainHandler.postDelayed(it, 300) }
            }
        }
    }
}
