/*
 * Starts one async fetch of a single form element's options and records that element in a results
 * list whatever the outcome. The elements, deferreds and results lists are owned by the caller,
 * who can await the Deferreds collected here before reading results. On success, the element is
 * removed from the view model's elements and its options are replaced.
 */
package app.externaldata

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import coroutine.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.regions.RegionRepository
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import wrappers.WithoutMeteranCreator

class ElementFetchLauncher(
    private val elements: ArrayList<ElementDomainDao>,
    private val index: Int,
    private val deferreds: ArrayList<Deferred<*>>,
    private val viewModel: ExternalDataViewModel,
    private val formId: Int,
    private val results: ArrayList<ElementDomainDao>
) {
    /**
     * index must lie within elements, or the lookup throws before anything is launched; returns
     * the value of ArrayList.add, which is true.
     */
    fun launch(scope: CoroutineScope): Boolean {
        val element = elements[index]
        return deferreds.add(
            CoroutineLauncher.async(scope) {
                // Casts assume the use case is a WithoutMeteranCreator whose areaApi is a RegionRepository.
                when (val result = (viewModel.formBuilderUseCase as WithoutMeteranCreator).run {
                    (areaApi as RegionRepository).fetchFormElementOptions(formId, element.elementId)
                }) {
                    is Success -> {
                        (result.data as ArrayList<OptionDomainDao>).let {
                            // Removal happens before the options are reassigned, while the element
                            // still holds the values it had when it was listed.
                            viewModel.elements.remove(element)

                            // keep only active options
                            element.options = it
                                .filterTo(ArrayList<OptionDomainDao>()) { o -> o.status == 1 }

                            results.add(element)
                        }
                    }

                    is Failure -> {
                        // Every branch adds the element, so each launched fetch yields one entry
                        // in results; on failure or no connection, its options stay as they were.
                        results.add(element)
                    }

                    is NoConnection -> {
                        results.add(element)
                    }
                }
            },
        )
    }
}
