/*
 * Serializes the view model's selectedResults to JSON and stores it in both rawValue and value of
 * the element result. This is the JSON list form that PrivaRaLoadCoroutine parses back into
 * selectedResults.
 */
package app.privara.ui

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import kotlinx.coroutines.CoroutineScope

class SaveElementValueCoroutine(
    private val elementResult: ElementResultDomainDao,
    private val viewModel: PrivaRaViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        elementResult.rawValue = ValdevelApp.gson.toJson(viewModel.selectedResults)
        elementResult.value = ValdevelApp.gson.toJson(viewModel.selectedResults)
    }
}
