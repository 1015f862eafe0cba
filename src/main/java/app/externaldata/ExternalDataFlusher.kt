package app.externaldata

import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import app.state.ValueHolder
import coroutine.CoroutineLauncher
import com.valdevel.domain_form_builder.data.ElementDomainDao

/**
 * isSaved works as a busy flag so the same elements are not flushed twice at once; an empty batch
 * does nothing.
 */
suspend fun flushExternalData(
    viewModel: ExternalDataViewModel,
    sourceId: Int
) {
    if (!viewModel.isSaved) {
        val batch = viewModel.elements
        if (batch.size > 0) {
            viewModel.isSaved = true
            val elements = ArrayList<ElementDomainDao>()
            elements.addAll(batch)
            val results = ArrayList<ElementDomainDao>()
            // CoroutineLauncher.launch blocks until the batch is loaded, so results are complete
            // when posted below.
            CoroutineLauncher.launch {
                loadExternalDataBatch(elements, viewModel, sourceId, results)
            }
            elements.clear()
            viewModel.isSaved = false
            viewModel.elementsState.value = ValueHolder(results)
        }
    }
}

/** The job the form screen launches: [flushExternalData] for the elements of form [sourceId]. */
class ExternalDataFlusher(
    private val viewModel: ExternalDataViewModel,
    private val sourceId: Int
) : suspend () -> Unit {
    override suspend fun invoke() = flushExternalData(viewModel, sourceId)
}
