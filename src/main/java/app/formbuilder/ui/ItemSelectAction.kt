/*
 * Turns an (index, form) click callback into a call to the owner's onAction, inserting the element
 * this action was built for as the middle argument.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class ItemSelectAction(private val owner: FormController, private val element: ElementDomainDao) : (Int, FormBuilderDomainDao) -> Unit {
    override fun invoke(index: Int, item: FormBuilderDomainDao) {
        owner.onAction.invoke(index, element, item)
    }
}
