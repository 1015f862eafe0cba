/*
 * Sets sendStatus to 0 in place on every attachment of both regular and officer elements in each
 * group of the given element. Elements without an attachment are skipped.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import com.valdevel.domain_form_builder.data.ElementDomainDao

internal class ResetAttachmentStatusLambda(
    private val element: ElementDomainDao
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        for (group in element.groupBuilderResult) {
            group.elements.map { it.attachmentDomainDao?.apply { sendStatus = 0 } }
            group.officerElements.map { it.attachmentDomainDao?.apply { sendStatus = 0 } }
        }
    }
}
