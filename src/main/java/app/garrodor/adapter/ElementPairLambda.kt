/*
 * Wraps two-argument callbacks as shared instances. Calling one only casts its arguments to the
 * types its instance number selects, so a wrong type throws ClassCastException and nothing else
 * happens.
 */
package app.garrodor.adapter

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

// Instance 0 takes an element and a form, instance 1 takes two elements.
internal class ElementPairLambda(private val value: Int) :
    Function2<Any, Any?, Unit> {
    private fun invoke2(
        no_: Any, year: Any?
    ) {
        // Any value other than 0 takes the two-element branch, and a null second argument passes
        // either cast.
        when (value) {
            0 -> {
                no_ as ElementDomainDao
                year as FormBuilderDomainDao?
            }
            else -> {
                no_ as ElementDomainDao
                year as ElementDomainDao?
            }
        }
    }

    override fun invoke(p1: Any, p2: Any?) {
        return invoke2(p1, p2)
    }

    companion object {
        @JvmField val INSTANCE = ElementPairLambda(0)
        @JvmField val INSTANCE_1 = ElementPairLambda(1)
    }
}
