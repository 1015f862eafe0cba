/*
 * Suspending step for a group element: the reader first collects the inner elements, then the loop
 * appends each active (status 1), answered result to the caller's list and may clear the caller's
 * shared flag.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the answers of a group element's inner form ([group]) into [results], one per answered
 * element; a required inner element left empty clears [hasAnswer] when [validate] is set.
 */
class GroupCollectorTask(
    private val reader: FormResultReader,
    private val group: FormBuilderDomainDao,
    private val validate: Boolean,
    private val hasAnswer: kotlin.jvm.internal.Ref.BooleanRef,
    private val results: ArrayList<ElementResultDomainDao>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reader.collectResults(group.elements)
        for (element in group.elements) {
            if (element.status != 1) continue
            val result = element.elementResult
            // The text "null" counts as no answer, like null or empty; the flag is only ever
            // cleared here, never set back to true.
            if (result != null && !result.value.isNullOrEmpty() && result.value != "null") results.add(result)
            else if (validate && element.presence == 1) hasAnswer.element = false
        }
    }
}
