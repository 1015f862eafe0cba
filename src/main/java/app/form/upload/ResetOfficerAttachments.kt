package app.form.upload

import kotlinx.coroutines.CoroutineScope
import com.valdevel.domain_form_builder.data.ElementDomainDao

/**
 * Resets the send status of the attachments in the element's group forms to not sent (0).
 */
class ResetOfficerAttachments(
    private val groupDao: ElementDomainDao
) {
    /**
     * Mutates the group's elements in place; null attachments are skipped by the safe calls.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        for (groupElement in groupDao.groupBuilderResult) {
            // Reset the form's element attachments
            groupElement.elements.forEach { it.attachmentDomainDao?.sendStatus = 0 }
            // Reset officer-level attachments
            groupElement.officerElements.forEach { it.attachmentDomainDao?.sendStatus = 0 }
        }
    }
}
