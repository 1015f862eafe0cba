/*
 * Adapts a two-argument callback onto FormController.onBind. Whatever arguments the caller
 * supplies, the element and form captured at construction are what reach the screen.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * The form builder's edit callback (the branch split from app.blog2.BlogHighlightLambda): the two
 * invocation arguments are cast but only the captured parent and configuration reach onBind.
 */
class FormEditLambda(
    val controller: FormController,
    val parent: ElementDomainDao,
    val fbConfig: FormBuilderDomainDao,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        val parentDao = first as ElementDomainDao
        val data = second as FormBuilderDomainDao
        // Hands the captured pair on, and onBind sends it to the screen's onFinished callback.
        controller.onBind(parent, fbConfig)
    }
}
