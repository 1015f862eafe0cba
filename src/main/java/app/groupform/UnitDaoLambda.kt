/*
 * Supplies form-builder callbacks that take a FormBuilderDomainDao and have no effect for either
 * index. FIRST is passed to the FormController built in GroupDetailSetupLambda.
 */
package app.groupform

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlin.jvm.internal.Lambda

class UnitDaoLambda(
    val index: Int,
) : Lambda<Unit>(1), (FormBuilderDomainDao) -> Unit {
    override fun invoke(dao: FormBuilderDomainDao) {
        if (index != 0) return
    }

    companion object {
        val FIRST = UnitDaoLambda(0)
        val SECOND = UnitDaoLambda(1)
    }
}
