/*
 * Holds six shared one-argument callbacks, told apart by the number each is built with. Invoking
 * one casts the argument to the type that number selects and has no other effect, so a wrong type
 * throws ClassCastException.
 */
package app.garrodor.adapter

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

// Instance 2 takes a form, all other instances take an element.
internal class ElementSingleLambda(private val value: Int) : (Any) -> Unit {
    private fun invoke2(it: Any) {
        // Numbers 0, 1, 3 and 4, and any number other than 2, all take the element cast.
        when (value) {
            0 -> { it as ElementDomainDao }
            1 -> { it as ElementDomainDao }
            2 -> { it as FormBuilderDomainDao }
            3 -> { it as ElementDomainDao }
            4 -> { it as ElementDomainDao }
            else -> { it as ElementDomainDao }
        }
    }

    override fun invoke(p1: Any) {
        return invoke2(p1)
    }

    companion object {
        @JvmField val INSTANCE = ElementSingleLambda(0)
        @JvmField val INSTANCE_1 = ElementSingleLambda(1)
        @JvmField val INSTANCE_2 = ElementSingleLambda(2)
        @JvmField val INSTANCE_3 = ElementSingleLambda(3)
        @JvmField val INSTANCE_4 = ElementSingleLambda(4)
        @JvmField val INSTANCE_5 = ElementSingleLambda(5)
    }
}
