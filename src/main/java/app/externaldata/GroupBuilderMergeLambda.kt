/*
 * Copies saved answers onto a freshly loaded group form, matching elements by elementId.
 */
package app.externaldata

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlinx.coroutines.CoroutineScope

/**
 * Gives the group form's elements the answers of the saved group elements with the same elementId
 * (a draft or a form kept across the load); elements with no saved counterpart keep their values.
 */
class GroupBuilderMergeLambda(
    private val groupBuilder: FormBuilderDomainDao,
    private val saved: ArrayList<ElementDomainDao>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (element in groupBuilder.elements) {
            // The first match wins: if saved holds ids [3, 3], the element with id 3 takes its
            // answer from the earlier one.
            val match = saved.firstOrNull { it.elementId == element.elementId } ?: continue
            // The result is overwritten from the match without a condition. The attachment is
            // copied only when the saved element has one, so an existing attachment is not
            // replaced by null.
            element.elementResult = match.elementResult
            match.attachmentDomainDao?.let { element.attachmentDomainDao = it }
        }
    }
}
