/*
 * Converts each SmartgovAttachmentDao into a SmartgovAttachmentDomainDao and appends it to the
 * caller's results list, one output per input with no filtering. A slash-separated filePath is
 * rebuilt into a full download URL under the permohonan-pelayanan endpoint. fileUrl is the
 * fallback when there is no path, and a missing namaJenisLampiran becomes an empty string.
 */
package app.domain.mapper

import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.data_tax_smartgov.data.SmartgovAttachmentDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import app.text.StringUtils

// Build flavor this module was compiled with
private const val FLAVOR = "prod"

class SmartgovAttachmentMapper(
    private val daos: List<SmartgovAttachmentDao>,
    private val results: ArrayList<SmartgovAttachmentDomainDao>
) {
    fun map() {
        daos.forEach {
            val attachmentDomainDao = SmartgovAttachmentDomainDao()
            attachmentDomainDao.permohonanPelayananId = it.permohonanPelayananId
            attachmentDomainDao.kodeJenisLampiran = it.kodeJenisLampiran

            //region #file path
            var filePath = it.filePath
            // A URL is built only when filePath is non-empty, contains a slash and
            // kodeJenisLampiran is set; a path without a slash is kept as it is. Only the last
            // segment survives: filePath "docs/2/scan.pdf" with id 5 gives base +
            // "revenue/tax/10/kabupaten-kota/permohonan-pelayanan/5/files/<segment>/scan.pdf".
            if (!TextUtils.isEmpty(filePath)
                && filePath!!.contains("/")
                && !TextUtils.isEmpty(it.kodeJenisLampiran)
            ) {
                val substrings = filePath!!.split("/")
                val id = it.permohonanPelayananId
                val kodeJenisLampiran = StringUtils.toPathSegment(it.kodeJenisLampiran)
                val fileName = substrings.last()

                // A non-empty stored URL_TARGET_FENDADOR_API wins over the per-flavor defaults
                // below; it is concatenated directly, so it must end with a slash.
                var urlTarget = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
                if (TextUtils.isEmpty(urlTarget)) {
                    // FLAVOR is the constant "prod", so when no preference is stored the last
                    // branch is the one taken.
                    if (FLAVOR == "dev") {
                        urlTarget = "https://test-api.taxservice.example/"
                    } else if (FLAVOR == "demo") {
                        urlTarget = "https://demo-api.taxservice.example/"
                    } else {
                        urlTarget = "https://api.taxservice.example/"
                    }
                }

                val urlTargetFendadorAPI = urlTarget +
                    "revenue/tax/10/kabupaten-kota/permohonan-pelayanan/"
                filePath = "$urlTargetFendadorAPI$id/files/$kodeJenisLampiran/$fileName"
            }
            attachmentDomainDao.filePath = filePath
            //endregion

            if (TextUtils.isEmpty(filePath)
                && !TextUtils.isEmpty(it.fileUrl)
            ) {
                // fileUrl is used only when filePath is null or empty, so a built or kept path
                // always takes precedence over it.
                attachmentDomainDao.filePath = it.fileUrl
            }

            attachmentDomainDao.namaJenisLampiran =
                if (TextUtils.isEmpty(it.namaJenisLampiran)) "" else it.namaJenisLampiran

            attachmentDomainDao.syncStatus = it.syncStatus
            attachmentDomainDao.status = it.status

            results.add(attachmentDomainDao)
        }
    }
}
