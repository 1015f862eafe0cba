/*
 * For each element it ends the loading state and stores the options with status 1 as JSON in
 * preferences. The key is built from the element id. It then refills the element's dropdown.
 */
package app.formbuilder.ui

import android.widget.Spinner
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import app.config2.PrefsUtil

class SaveSpinnerOptionsCoroutine(
    private val elementList: List<ElementDomainDao>,
    private val renderer: FormController,
) {
    fun execute() {
        elementList.forEach { element ->
            renderer.setElementLoading(element, false)

            val widgetKey = FormWidgetUtils.viewKey(element)
            // An element whose dropdown is not found in the container is skipped after its loading
            // state is cleared, so nothing is stored for it.
            val dropdown = renderer.container.findViewWithTag<Spinner?>(widgetKey) ?: return@forEach
            val storedOptionsKey =
                "FORMBUILDER_WIDGET_${element.elementId}${FormWidgetUtils.dropdownDataSuffix}"
            val filteredOptions =
                element.options.filter { option -> option.status == 1 } as ArrayList<OptionDomainDao>

            // The JSON is written before populateSpinner runs for the dropdown.
            PrefsUtil.putPreference(storedOptionsKey, ValdevelApp.gson.toJson(filteredOptions))
            renderer.populateSpinner(dropdown, element, true)
        }
    }
}
