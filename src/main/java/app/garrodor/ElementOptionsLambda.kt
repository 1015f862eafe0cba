/*
 * Handles a parent element p1 and an element p2, and does nothing when p2 has exactly one option.
 * Otherwise it derives an integer value from p1, records it with p2 in the external data view
 * model and schedules a delayed DeferredFormRunnable.
 */
package app.garrodor

import app.formbuilder.ui.ElementViewUtil
import app.formbuilder.ui.ResultCalculator
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ElementOptionsLambda(private val fragment: CreateMyRequestFragment) : Lambda<Unit>(2), Function2<ElementDomainDao?, ElementDomainDao, Unit> {

    override fun invoke(p1 : ElementDomainDao?, p2 : ElementDomainDao) {
        if (p2.options.size != 1) {
            var value: Int? = null
            if (p1 != null) {
                val result = ResultCalculator.findSelectedOption(
                    fragment.createBinding.formContainer,
                    p1
                )

                // A value containing ';' carries its number before the first ';'
                val resultVal = result?.value
                // For example, "12;x" yields 12, while a prefix that is not numeric throws
                // NumberFormatException.
                if (resultVal != null && resultVal.contains(";")) {
                    value =
                        resultVal.split(";")[0].toInt()
                }
                // Falls back to ElementViewUtil when no selected option was found or its value
                // lacks ';'.
                if (value == null) {
                    value = ElementViewUtil.getSelectedIntegerValue(
                        p1
                    )
                }
            }
            // value stays null when p1 is null.
            fragment.externalDataViewModel.addSelectedElement(value, p2)
            // Replace any pending runnable and run the new one after 300 ms
            fragment.pendingRunnable?.let(fragment.mainHandler3::removeCallbacks)
            // Because the earlier runnable is removed first, a burst of calls within 300 ms runs
            // DeferredFormRunnable only once.
            fragment.pendingRunnable = DeferredFormRunnable(fragment, 0)
            fragment.mainHandler3.postDelayed(fragment.pendingRunnable!!, 300L)
        }
    }
}
