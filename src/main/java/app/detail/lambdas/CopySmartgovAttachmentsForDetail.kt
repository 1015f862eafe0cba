/*
 * Builds one AttachmentDomainDao per SmartgovAttachmentDomainDao and adds it to the fragment's
 * attachmentFiles in source order. The coroutine scope is never used, and the loop finishes before
 * invoke returns.
 */
package app.detail.lambdas

import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import kotlinx.coroutines.CoroutineScope

internal class CopySmartgovAttachmentsForDetail(
    private val sourceList: List<SmartgovAttachmentDomainDao>,
    private val fragment: DetailMyRequestFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        copyAttachments()
    }

    fun copyAttachments() {
        for (source in sourceList) {
            val dao = AttachmentDomainDao()
            dao.fileName = source.namaJenisLampiran
            dao.name = source.namaJenisLampiran
            dao.nameJenisLampiran = source.namaJenisLampiran
            dao.filePath = source.filePath
            dao.status = source.status
            // DetailRequestCallback answers sendStatus 1 with a view-only preview when it finds
            // that value on an element's attachment.
            dao.sendStatus = 1
            fragment.attachmentFiles.add(dao)
        }
    }
}
