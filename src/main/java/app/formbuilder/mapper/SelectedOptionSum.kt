/*
 * Adds the nilai of each ElementDao option whose value appears in selectedValues to the caller's
 * shared total.
 */
package app.formbuilder.mapper

import com.valdevel.data_form_builder.data.ElementDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class SelectedOptionSum(
    val element: ElementDao,
    val selectedValues: ArrayList<String>,
    val total: Ref.ObjectRef<BigDecimal>
)
{
    fun map() {
        for (item in element.options) {
            val value = item.value
            if (selectedValues.contains(value)) {
                // Options sharing a selected value each add, so two options with value a and nilai
                // 1 add 2.
                total.element = total.element.add(item.nilai)
            }
        }
    }
}
