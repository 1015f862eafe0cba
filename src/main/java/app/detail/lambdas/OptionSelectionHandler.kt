/*
 * Handles a child element's option selection in the detail form: it works out the parent's
 * selected integer option, records it with the child in externalDataViewModel, and schedules
 * DetailDeferredRunnable after 300 ms.
 */
package app.detail.lambdas

import app.formbuilder.ui.ElementViewUtil
import app.formbuilder.ui.ResultCalculator
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment

class OptionSelectionHandler(private val fragment: DetailMyRequestFragment) : (ElementDomainDao?, ElementDomainDao) -> Unit {
    override public fun invoke(
        parent: ElementDomainDao?,
        child: ElementDomainDao,
    ) {
        // A child with exactly one option is ignored, so nothing is recorded and nothing is
        // scheduled.
        if (child.options.size == 1) {
            return
        } else {
            var selectedOptionIntValue: Int? = null

            if (parent != null) {

                // binding must be non-null here or !! throws.
                val oldSelectedOption = ResultCalculator.findSelectedOption(fragment.binding!!.formBuilder, parent)

                if (oldSelectedOption != null) {
                    var stringSelectedOption = oldSelectedOption.value

                    // An option value such as "3;Label" yields 3 from the text before the first
                    // semicolon; toInt throws NumberFormatException if that text is not a number.
                    if (stringSelectedOption != null && stringSelectedOption.contains(";")) {
                        stringSelectedOption = stringSelectedOption.split(";")[0]
                        selectedOptionIntValue = stringSelectedOption.toInt()
                    }
                }

                // A value without a semicolon, or no selected option at all, falls back to
                // ElementViewUtil. A null parent leaves the value null.
                if (selectedOptionIntValue == null) {
                    selectedOptionIntValue = ElementViewUtil.getSelectedIntegerValue(parent)
                }
            }

            fragment.externalDataViewModel
                .addSelectedElement(selectedOptionIntValue, child)

            // Removing the pending runnable before posting a new one means several selections
            // within 300 ms lead to only the last runnable running.
            if (fragment.refreshRunnable != null) {
                fragment.delayHandler
                    .removeCallbacks(fragment.refreshRunnable!!)
            }
            fragment.refreshRunnable = DetailDeferredRunnable(fragment, 0)
            fragment.delayHandler
                .postDelayed(fragment.refreshRunnable!!, 300L)
        }
    }
}
