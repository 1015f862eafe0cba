/*
 * Appends a line of the form label : value to the shared summary for each element that has both a
 * label and a result value, skipping null forms. For example, Color and Red add Color : Red.
 */
package app.form.upload

import com.valdevel.data_form_builder.data.FormBuilderResultDao
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FormResultSummaryBuilder(
    private val formResults: List<FormBuilderResultDao>,
    private val summary: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (formResultType in formResults) {
            val form = formResultType.form ?: continue
            for (formElement in form.elements) {
                val label = formElement.label ?: continue
                val value = formElement.elementResult?.value ?: continue
                summary.element += "$label : $value\n"
            }
        }
    }
}
