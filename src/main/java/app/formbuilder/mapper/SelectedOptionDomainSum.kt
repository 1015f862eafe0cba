/*
 * Adds the nilai of each option whose value appears in selectedValues to total, which the caller
 * reads afterwards through the shared ObjectRef.
 */
package app.formbuilder.mapper

import com.valdevel.domain_form_builder.data.ElementDomainDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class SelectedOptionDomainSum(
    val element: ElementDomainDao,
    val selectedValues: ArrayList<String>,
    val total: Ref.ObjectRef<BigDecimal>
)
{
    fun map(){
        for (item in element.options) {
            val value = item.value
            if (selectedValues.contains(value)) {
                // BigDecimal is immutable, so the sum is reassigned; for example 0 plus 2.5 gives
                // 2.5.
                total.element = total.element.add(item.nilai)
            }
        }
    }
}
