/*
 * Builds a coroutine body that hands each element, in list order, to the controller's
 * updateElement; an empty list does nothing.
 */
package app.groupform

import app.formbuilder.ui.FormController
import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlinx.coroutines.CoroutineScope

fun ElementListSetterCoroutine(
    elements: List<ElementDomainDao>,
    adapter: FormController,
): suspend CoroutineScope.() -> Unit = {
    elements.forEach { adapter.updateElement(it) }
}
