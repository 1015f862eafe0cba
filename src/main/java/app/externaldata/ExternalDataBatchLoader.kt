package app.externaldata

import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import coroutine.CoroutineLauncher

/**
 * Launches one fetch per element index; each task adds its pending result to deferredResults, and
 * the batch awaits all of them.
 */
suspend fun loadExternalDataBatch(
    elements: ArrayList<Any>,
    viewModel: ExternalDataViewModel,
    sourceId: Int,
    results: ArrayList<Any>
): Any? {
    val deferredResults = ArrayList<Any?>()
    for (idx in elements.indices) {
        CoroutineLauncher.launch(ElementFetchLauncher(elements, idx, deferredResults, viewModel, sourceId, results, null))
    }
    return CoroutineLauncher.awaitAll(deferredResults)
}
