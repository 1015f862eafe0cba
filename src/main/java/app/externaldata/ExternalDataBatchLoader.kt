/*
 * Starts one CoroutineLauncher job per element index, each building an ElementFetchLauncher that
 * gets the shared deferred list and results list. It then awaits whatever deferreds that list
 * holds and returns the awaitAll value.
 */
package app.externaldata

import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import coroutine.CoroutineLauncher
import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlinx.coroutines.Deferred

suspend fun loadExternalDataBatch(
    elements: ArrayList<ElementDomainDao>,
    viewModel: ExternalDataViewModel,
    sourceId: Int,
    results: ArrayList<ElementDomainDao>
): Any? {
    val deferredResults = ArrayList<Deferred<*>>()
    for (idx in elements.indices) {
        CoroutineLauncher.launch { ElementFetchLauncher(elements, idx, deferredResults, viewModel, sourceId, results).launch(this) }
    }
    return CoroutineLauncher.awaitAll(deferredResults)
}
