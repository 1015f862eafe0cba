/*
 * Passes every element, in list order, to the renderer's bindOptionSpinner when invoked as a
 * suspend lambda. The scope is unused and the loop runs without suspending, so an empty list does
 * nothing.
 */
package app.detail.lambdas

import app.formbuilder.ui.FormElementRenderer
import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlinx.coroutines.CoroutineScope

internal class SaveElementsJob(
    private val elements: List<ElementDomainDao>,
    private val attachmentRepository: FormElementRenderer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        saveElements()
    }

    fun saveElements() {
        for (element in elements) {
            attachmentRepository.bindOptionSpinner(element)
        }
    }
}
