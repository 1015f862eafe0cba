/*
 * Provides one shared three-argument callback, taking a position, an element and a form, that
 * ignores all three and returns Unit.
 */
package app.garrodor.adapter

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

internal class ElementTripleLambda : Function3<Int, ElementDomainDao?, FormBuilderDomainDao?, Unit> {
    override fun invoke(position: Int, element: ElementDomainDao?, form: FormBuilderDomainDao?) {
    }

    companion object {
        @JvmField val INSTANCE = ElementTripleLambda()
    }
}
