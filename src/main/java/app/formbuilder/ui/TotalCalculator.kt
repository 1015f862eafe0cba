/*
 * Adds the nilai of every element result in the given forms, from regular and officer elements
 * alike, into the shared total holder as a BigDecimal. Each form is summed in its own launched
 * block. Every step reads the running sum from total.element and writes the new sum back.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import coroutine.CoroutineLauncher

class TotalCalculator(private val forms: ArrayList<FormBuilderDomainDao>, private val total: Ref.ObjectRef<Any?>) {

    fun calculate() {
        for (form in forms) {
            CoroutineLauncher.launch {
                if (form.elements.size > 0) {
                    for (e in form.elements) {
                        if (e.elementResult != null) {
                            // total.element must already hold a BigDecimal before calculate runs,
                            // since each step casts it. With nilai values 2.5 and 3 on one form,
                            // the total grows by 5.5.
                            val result = e.elementResult!!.nilai
                            if (result != null) {
                                // Values that are not numbers are skipped
                                try {
                                    total.element = (total.element as BigDecimal).add(BigDecimal(result))
                                } catch (ex: Exception) {}
                            }
                        }
                    }
                }
                if (form.officerElements.size > 0) {
                    for (e in form.officerElements) {
                        if (e.elementResult != null) {
                            val result = e.elementResult!!.nilai
                            if (result != null) {
                                try {
                                    total.element = (total.element as BigDecimal).add(BigDecimal(result))
                                } catch (ex: Exception) {}
                            }
                        }
                    }
                }
            }
        }
    }
}
