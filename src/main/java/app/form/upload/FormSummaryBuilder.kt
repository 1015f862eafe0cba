/*
 * Appends label : value lines to the shared summary string for each element with a label and a
 * result value, skipping null forms. For example, Size and Large add Size : Large.
 */
package app.form.upload

import com.valdevel.data_form_builder.data.FormBuilderResultDao
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FormSummaryBuilder(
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
