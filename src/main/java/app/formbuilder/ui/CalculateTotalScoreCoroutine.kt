/*
 * Adds, into the shared total holder, the value of the option selected in the container for each
 * element; the caller reads the sum from the holder afterward.
 */
package app.formbuilder.ui

import android.widget.LinearLayout
import com.valdevel.domain_form_builder.data.ElementDomainDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class CalculateTotalScoreCoroutine(
    private val elements: ArrayList<ElementDomainDao>,
    private val container: LinearLayout,
    private val total: Ref.ObjectRef<BigDecimal>,
) {
    fun execute() {
        elements.forEach { element ->
            val result = ResultCalculator.findSelectedOption(container, element)
            if (result != null && result.value != null) {
                try {
                    // The value goes through toString into BigDecimal, so non-numeric text throws
                    // and is skipped. For example, 2 and 3.5 added to 0 give 5.5.
                    total.element = total.element!!.add(BigDecimal(result.value.toString()))
                } catch (_: Exception) {
                }
            }
        }
    }
}
