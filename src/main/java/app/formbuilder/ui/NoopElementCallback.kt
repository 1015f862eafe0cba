/*
 * Shared do-nothing callback that takes an index, an element and a form. FormResultRenderer passes
 * the noop instance as customElement for its read-only rows.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class NoopElementCallback : Function3<Int, ElementDomainDao, FormBuilderDomainDao, Unit> {
    companion object {
        @JvmField val noop = NoopElementCallback()
    }
    override fun invoke(p1: Int, p2: ElementDomainDao, p3: FormBuilderDomainDao) = Unit
}
