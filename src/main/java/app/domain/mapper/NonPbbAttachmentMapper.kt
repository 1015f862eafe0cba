/*
 * Converts each raw Non-PBB attachment into a domain attachment linked to the report id and
 * appends it to the caller's list in input order. When the stored path contains a slash, the path
 * is rewritten into a full download URL. With module taxCode010102 enabled that URL points at the
 * revenue API host; otherwise AttachmentUrlBuilder builds it.
 */
package app.domain.mapper

import app.text.StringUtils
import android.text.TextUtils
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.region.RegionUtils
import com.valdevel.data_tax_smartgov.data.SmartgovAttachmentDao
import com.valdevel.data_tax_smartgov.networking.response.NonPbbReportResponse
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import app.text.StringUtils2
import collections.ListUtils
import attachment.AttachmentUrlBuilder

/**
 * Mapping lampiran Non-PBB dari response [NonPbbReportResponse] ke daftar domain.
 */
object NonPbbAttachmentMapper {

    fun map(
        fileLampirans: List<SmartgovAttachmentDao>,
        nonPbbReportResponse: NonPbbReportResponse,
        fileLampiranDomain: MutableList<SmartgovAttachmentDomainDao>
    ) {
        for (smartgovAttachmentDao in fileLampirans) {
            val smartgovAttachmentDomainDao = SmartgovAttachmentDomainDao()
            // With an empty attachment list nothing is read, so a null data does not throw;
            // otherwise the !! throws on the first attachment.
            smartgovAttachmentDomainDao.permohonanPelayananId = nonPbbReportResponse.data!!.id
            smartgovAttachmentDomainDao.kodeJenisLampiran =
                smartgovAttachmentDao.kodeJenisLampiran
            var fileUrl = smartgovAttachmentDao.filePath
            // Jika file_path berisi "/", bangun URL lampiran dari file_path tersebut
            if (!TextUtils.isEmpty(fileUrl) &&
                StringUtils2.contains(fileUrl, "/", false) &&
                !TextUtils.isEmpty(smartgovAttachmentDao.kodeJenisLampiran)
            ) {
                val pathParts = StringUtils2.split(fileUrl, arrayOf("/"))
                if (RegionUtils.isModuleEnabled(ApiEndpoints.taxCode010102)) {
                    val kabupatenKotaId: Int = RegionUtils.getSelectedArea()!!.kabupatenKotaId
                    // The guard above ensures fileUrl is non-empty, so taking the first character
                    // is in range; a path like "a/b.pdf" becomes "/a/b.pdf".
                    val initSlash = fileUrl!!.substring(0, 1)
                    if (!initSlash.equals("/")) {
                        fileUrl = "/$fileUrl"
                    }
                    // A stored base URL has to end with a slash, because the API path is appended
                    // to it directly. When none is stored, the flavor literal comparison falls
                    // through to the last default host.
                    var targetUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
                    if (TextUtils.isEmpty(targetUrl)) {
                        targetUrl = if ("prod" == "dev") {
                            "https://testapi.revenue-portal.example/"
                        } else if ("prod" == "demo") {
                            "https://demo.api.revenue-portal.example/"
                        } else {
                            "https://api.revenue-portal.example/"
                        }
                    }
                    // The result is the base, a fixed tax path, the area id, and then the file
                    // path starting with a slash.
                    val url =
                        "" + targetUrl + "api/v2/revenue/tax/kabkot/" + kabupatenKotaId + fileUrl
                    fileUrl = url
                } else {
                    // Only the last path segment is passed on, so "x/y/file.pdf" contributes
                    // "file.pdf".
                    val url = AttachmentUrlBuilder.buildUrl(
                        nonPbbReportResponse.data!!.id,
                        StringUtils.format(smartgovAttachmentDao.kodeJenisLampiran),
                        ListUtils.last(pathParts) as String?
                    )
                    fileUrl = url
                }
            }
            smartgovAttachmentDomainDao.filePath = fileUrl
            // An empty or null path falls back to the attachment's fileUrl when that is set.
            if (TextUtils.isEmpty(fileUrl) &&
                !TextUtils.isEmpty(smartgovAttachmentDao.fileUrl)
            ) {
                smartgovAttachmentDomainDao.filePath = smartgovAttachmentDao.fileUrl
            }
            val namaJenisLampiran = smartgovAttachmentDao.namaJenisLampiran
            smartgovAttachmentDomainDao.namaJenisLampiran =
                if (TextUtils.isEmpty(namaJenisLampiran)) "" else smartgovAttachmentDao.namaJenisLampiran
            smartgovAttachmentDomainDao.syncStatus = smartgovAttachmentDao.syncStatus
            smartgovAttachmentDomainDao.status = smartgovAttachmentDao.status
            fileLampiranDomain.add(smartgovAttachmentDomainDao)
        }
    }
}
