package app.form.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Adds the form's officer elements to the collected list after resetting
 * their attachments to not sent.
 */
class CollectOfficerElements(
    private val formDao: FormBuilderDomainDao,
    private val collected: ArrayList<ElementDomainDao>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (officerElement in formDao.officerElements) {
            // Resets the officer element's own attachment before ResetOfficerAttachments resets
            // its group forms.
            officerElement.attachmentDomainDao?.sendStatus = 0
            coroutineScope { ResetOfficerAttachments(officerElement)(this) }
            // Elements are added after resetting, so collected entries already carry sendStatus 0.
            collected.add(officerElement)
        }
    }
}
