/*
 * Loads the option list of one form element from the region repository and adds the element to a
 * caller-supplied list whatever the outcome. On success it removes the element and the option id
 * from the view model's selection collections. It keeps only options whose status is 1, stores
 * them on the element, and caches them as JSON in preferences under a per-widget key.
 */
package app.externaldata

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import app.formbuilder.ui.FormWidgetUtils
import wrappers.WithoutMeteranCreator as FormBuilderUseCaseImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.config2.PrefsUtil
import app.regions.RegionRepository
import common.result.Failure
import common.result.NoConnection
import common.result.Success

/**
 * elementIdRef is read only when invoke runs, so a value set after construction is the one used.
 */
class LoadElementOptionsLambda(
    private val viewModel: ExternalDataViewModel,
    private val elementIdRef: Ref.ObjectRef<String?>,
    private val optionId: Int?,
    private val element: ElementDomainDao,
    private val elements: ArrayList<ElementDomainDao>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val elementId = elementIdRef.element
        // A null element id is sent as an empty string; optionId is passed through as is,
        // including null.
        val result = ((viewModel.formBuilderUseCase as FormBuilderUseCaseImpl).areaApi as RegionRepository).fetchRegions(elementId ?: "", optionId)
        when (result) {
            is Success -> {
                val data = result.data as ArrayList<OptionDomainDao>
                viewModel.selectedElements.remove(element)
                viewModel.selectedIds.remove(optionId)
                val list2 = ArrayList<OptionDomainDao>()
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Example: options with statuses 1, 0 and 1 leave two options on the element.
                    if (next.status == 1) {
                        list2.add(next)
                    }
                }
                element.options = list2
                val widgetPrefix = "FORMBUILDER_WIDGET_"
                val widgetId = element.elementId
                val areaDataSuffix = FormWidgetUtils.areaDataSuffix
                // The key joins FORMBUILDER_WIDGET_, the element id and
                // FormWidgetUtils.areaDataSuffix, so a later load for the same element id
                // overwrites its cached list.
                val key = widgetPrefix + widgetId + areaDataSuffix
                PrefsUtil.putPreference(key, ValdevelApp.gson.toJson(element.options))
                elements.add(element)
            }
            is Failure -> {
                // On failure or no connection, the element keeps its earlier options and nothing
                // is cached, but it is still added, so each outcome adds exactly one entry to
                // elements.
                elements.add(element)
            }
            is NoConnection -> {
                elements.add(element)
            }
        }
    }
}
