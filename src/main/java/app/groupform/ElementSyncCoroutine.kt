/*
 * Walks the element list in order and passes each element to the renderer's bindOptionSpinner, one
 * after another, inside a suspend call.
 */
package app.groupform

import app.formbuilder.ui.FormElementRenderer
import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlinx.coroutines.CoroutineScope

class ElementSyncCoroutine(
    private val elements: List<ElementDomainDao>,
    private val processor: FormElementRenderer
) {
    suspend fun sync(scope: CoroutineScope) {
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            processor.bindOptionSpinner(element)
        }
    }
}
