/*
 * Loads the view model's selected elements only when no load is running and both the id and
 * element selections are non-empty, then publishes the gathered results. It copies the selections
 * into fresh lists, hands them with an empty results list to ExternalDataLoader, and keeps
 * isLoading true meanwhile, so a call during that time does nothing.
 */
package app.externaldata

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import coroutine.CoroutineLauncher
import app.state.ValueHolder

class ExternalDataSubmitJob(private val viewModel: ExternalDataViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!viewModel.isLoading) {
            val ids = viewModel.selectedIds

            if (ids.size > 0) {
                val elements = viewModel.selectedElements

                if (elements.size > 0) {
                    viewModel.isLoading = true
                    val elementIds = ArrayList<Int?>()
                    val listElements = ArrayList<ElementDomainDao>()
                    val results = ArrayList<ElementDomainDao>()

                    // Copies let the loader work on its own lists, which are cleared once it
                    // finishes.
                    elementIds.addAll(ids)
                    listElements.addAll(elements)

                    CoroutineLauncher.launch {
                        with(ExternalDataLoader(listElements, elementIds, results, viewModel)) { load() }
                    }
                    // CoroutineLauncher.launch blocks until the loader is done, so results are
                    // complete when published below.
                    elementIds.clear()
                    listElements.clear()

                    viewModel.isLoading = false
                    viewModel.selectedState.value = ValueHolder(results)
                }
            }
        }
    }
}
