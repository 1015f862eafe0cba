/*
 * Adds the nilai of each option whose value appears in selectedValues to the shared total. For
 * example, matches with nilai 2 and 5 raise 0 to 7.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import collections.ListUtils

class SumOptionValuesCoroutine(
    private val element: ElementDomainDao,
    private val selectedValues: ArrayList<String>,
    private val total: Ref.ObjectRef<BigDecimal>,
) {
    fun execute() {
        element.options.forEach { option ->
            val value = option.value
            if (ListUtils.contains(selectedValues, value)) {
                // total.element must be non-null first.
                total.element = total.element!!.add(option.nilai)
            }
        }
    }
}
