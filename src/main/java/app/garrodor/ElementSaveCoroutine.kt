/*
 * Suspend block run in a coroutine scope. It calls bindOptionSpinner on the renderer for each
 * element in list order, and an empty list does nothing.
 */
package app.garrodor

import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.formbuilder.ui.FormElementRenderer

class ElementSaveCoroutine(
    private val elementDomainDao: List<ElementDomainDao>,
    private val viewModel: FormElementRenderer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        elementDomainDao.forEach {
            viewModel.bindOptionSpinner(it)
        }
    }
}
