/*
 * Supplies a no-op callback that takes an element and its form. The shared INSTANCE is built with
 * arity 2 to match its two parameters and is passed to the FormController in
 * GroupDetailSetupLambda.
 */
package app.groupform

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlin.jvm.internal.Lambda

class UnitPairLambda(arity: Int) : Lambda<Unit>(arity), (ElementDomainDao, FormBuilderDomainDao) -> Unit {
    override fun invoke(p1: ElementDomainDao, p2: FormBuilderDomainDao) {
    }

    companion object {
        val INSTANCE = UnitPairLambda(2)
    }
}
