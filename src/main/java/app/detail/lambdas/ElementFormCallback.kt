/*
 * Callback over an index, an element and an optional form builder whose invoke does nothing for
 * any kind. The four shared instances differ only by kind, 0 to 3.
 */
package app.detail.lambdas

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class ElementFormCallback(
    val kind: Int
) : (Int, ElementDomainDao, FormBuilderDomainDao?) -> Unit {
    companion object {
        /**
         * The names follow kind order, so FOURTH (3) is declared before SECOND (1).
         */
        @JvmField val ELEMENT_CALLBACK_FIRST = ElementFormCallback(0)
        @JvmField val ELEMENT_CALLBACK_FOURTH = ElementFormCallback(3)
        @JvmField val ELEMENT_CALLBACK_SECOND = ElementFormCallback(1)
        @JvmField val ELEMENT_CALLBACK_THIRD = ElementFormCallback(2)
    }

    override fun invoke(index: Int, element: ElementDomainDao, formBuilder: FormBuilderDomainDao?) {
        // Every kind ignores its arguments.
    }
}
