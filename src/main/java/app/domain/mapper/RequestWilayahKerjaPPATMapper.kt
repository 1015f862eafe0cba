/*
 * Builds the domain form of a PPAT work-area request by copying its scalar fields and converting
 * its attachments. Only attachments with status 1 are kept, and each gets the request id. A path
 * containing a slash is turned into a URL through AttachmentUrlBuilder, and the raw fileUrl is
 * used when the path ends up empty.
 */
package app.domain.mapper

import com.valdevel.data_tax_smartgov.data.RequestWilayahKerjaPPATDao
import com.valdevel.domain_tax_smartgov.data.RequestWilayahKerjaPPATDomainDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import app.text.StringUtils
import app.text.StringUtils2
import kotlinx.coroutines.runBlocking
import android.text.TextUtils
import attachment.AttachmentUrlBuilder
import collections.ListUtils

/**
 * Mapping [RequestWilayahKerjaPPATDao] ke [RequestWilayahKerjaPPATDomainDao] beserta lampirannya.
 */
object RequestWilayahKerjaPPATMapper {

    /**
     * fileLampirans on the result is never null; it is an empty list when the request has no
     * attachments or none with status 1.
     */
    fun toDomain(dao: RequestWilayahKerjaPPATDao): RequestWilayahKerjaPPATDomainDao {
        val domainDao = RequestWilayahKerjaPPATDomainDao()
        domainDao.id = dao.id
        domainDao.kabupatenKotaId = dao.kabupatenKotaId
        domainDao.nomorSuratPengangkatan = dao.nomorSuratPengangkatan
        domainDao.tanggalSuratPengangkatan = dao.tanggalSuratPengangkatan
        domainDao.verifiedBy = dao.verifiedBy
        domainDao.verifiedAt = dao.verifiedAt
        domainDao.verificationNote = dao.verificationNote
        domainDao.kodePpatMap = dao.kodePpatMap
        domainDao.tanggalPengajuan = dao.tanggalPengajuan
        domainDao.createdBy = dao.createdBy
        domainDao.createdAt = dao.createdAt
        domainDao.status = dao.status
        val fileLampiranDomain = ArrayList<SmartgovAttachmentDomainDao>()
        if (dao.fileLampirans != null) {
            // The loop runs inside runBlocking, which blocks the calling thread until every
            // attachment is processed.
            runBlocking {
                dao.fileLampirans!!.forEach {
                    // Attachments with any other status are dropped rather than copied.
                    if (it.status == 1) {
                        val smartgovAttachmentDomainDao = SmartgovAttachmentDomainDao()
                        smartgovAttachmentDomainDao.permohonanPelayananId = dao.id
                        smartgovAttachmentDomainDao.kodeJenisLampiran = it.kodeJenisLampiran
                        // Jika file_path berisi "/", bangun URL dari id + kode jenis lampiran + bagian file_path
                        var fileUrl: String? = it.filePath
                        // A URL is built only from a non-empty path containing a slash together
                        // with a non-empty kind code; otherwise filePath is kept as received.
                        if (!TextUtils.isEmpty(fileUrl) &&
                            StringUtils2.contains(fileUrl, "/", false) &&
                            !TextUtils.isEmpty(it.kodeJenisLampiran)
                        ) {
                            // The URL is built from the service id, the formatted attachment kind
                            // code and the last part of the path split on "/".
                            fileUrl = AttachmentUrlBuilder.buildUrl(
                                dao.id,
                                StringUtils.format(it.kodeJenisLampiran),
                                ListUtils.last(StringUtils2.split(fileUrl!!, arrayOf("/"))) as String?
                            )
                        }
                        smartgovAttachmentDomainDao.filePath = fileUrl
                        // An empty result, including a null filePath, falls back to the
                        // attachment's fileUrl when that is set.
                        if (TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(it.fileUrl)) {
                            smartgovAttachmentDomainDao.filePath = it.fileUrl
                        }
                        val namaJenisLampiran = it.namaJenisLampiran
                        // An empty or null kind name is stored as an empty string.
                        smartgovAttachmentDomainDao.namaJenisLampiran =
                            if (TextUtils.isEmpty(namaJenisLampiran)) "" else it.namaJenisLampiran
                        smartgovAttachmentDomainDao.syncStatus = it.syncStatus
                        smartgovAttachmentDomainDao.status = it.status
                        fileLampiranDomain.add(smartgovAttachmentDomainDao)
                    }
                }
            }
        }
        domainDao.fileLampirans = fileLampiranDomain
        return domainDao
    }
}
