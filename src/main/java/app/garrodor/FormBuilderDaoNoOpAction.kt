/*
 * Callback for a FormBuilderDomainDao that ignores its argument and does nothing.
 */
package app.garrodor

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

object FormBuilderDaoNoOpAction : (FormBuilderDomainDao) -> Unit {
    override fun invoke(it: FormBuilderDomainDao) {}
}
