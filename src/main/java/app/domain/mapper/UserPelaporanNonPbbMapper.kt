/*
 * Converts one UserPelaporanNonPbbDao into a UserPelaporanNonPbbDomainDao, including its
 * pengelolas and its attachments; UserPelaporanNonPbbListMapper calls it once per list element.
 * Scalar fields are copied directly, and nested pengelola records are copied field by field. Each
 * attachment gets a download URL built from the parent's kabupatenKotaId and id. A null dao
 * returns an empty domain object, and the whole conversion runs synchronously on the calling
 * thread.
 */
package app.domain.mapper

import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.domain_tax_smartgov.data.PengelolaUserPelaporanNonPbbDomainDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.UserPelaporanNonPbbDomainDao
import kotlinx.coroutines.runBlocking
import app.text.StringUtils

// Build flavor this module was compiled with
private const val FLAVOR = "prod"

/**
 * Mapping UserPelaporanNonPbbDao to UserPelaporanNonPbbDomainDao
 */
object UserPelaporanNonPbbMapper {
    fun toDomain(dao: UserPelaporanNonPbbDao?): UserPelaporanNonPbbDomainDao {
        val periodeDomain = UserPelaporanNonPbbDomainDao()
        // Without a dao nothing is copied, and pengelolas and fileLampirans keep whatever defaults
        // UserPelaporanNonPbbDomainDao gives them.
        if (dao != null) {
            periodeDomain.id = dao.id
            periodeDomain.kabupatenKotaId = dao.kabupatenKotaId
            periodeDomain.npwpd = dao.npwpd
            periodeDomain.userEmail = dao.userEmail
            periodeDomain.nama = dao.nama
            periodeDomain.telepon = dao.telepon
            periodeDomain.identitasObjekPajak = dao.identitasObjekPajak
            periodeDomain.kodeJenisPajak = dao.kodeJenisPajak
            periodeDomain.namaJenisPajak = dao.namaJenisPajak
            periodeDomain.kodeJenisPajakUsaha = dao.kodeJenisPajakUsaha
            periodeDomain.namaJenisPajakUsaha = dao.namaJenisPajakUsaha
            periodeDomain.namaObjekPajak = dao.namaObjekPajak
            periodeDomain.nopd = dao.nopd
            periodeDomain.namaKabupatenKota = dao.namaKabupatenKota
            periodeDomain.note = dao.note
            // runBlocking runs this block on the calling thread and returns only when it finishes.
            // No suspend call happens inside, so both lists are fully built before the fields
            // after the block are copied.
            runBlocking {

                //region #mapping pengelolas
                val pengelolas = dao.pengelolas.mapTo(ArrayList<PengelolaUserPelaporanNonPbbDomainDao>()) {
                    val pengelolaDomain = PengelolaUserPelaporanNonPbbDomainDao()
                    pengelolaDomain.id = it.id
                    pengelolaDomain.kabupatenKotaId = it.kabupatenKotaId
                    pengelolaDomain.npwpd = it.npwpd
                    pengelolaDomain.userEmail = it.userEmail
                    pengelolaDomain.nama = it.nama
                    pengelolaDomain.telepon = it.telepon
                    pengelolaDomain.identitasObjekPajak = it.identitasObjekPajak
                    pengelolaDomain.kodeJenisPajak = it.kodeJenisPajak
                    pengelolaDomain.namaJenisPajak = it.namaJenisPajak
                    pengelolaDomain.kodeJenisPajakUsaha = it.kodeJenisPajakUsaha
                    pengelolaDomain.namaJenisPajakUsaha = it.namaJenisPajakUsaha
                    pengelolaDomain.nopd = it.nopd
                    pengelolaDomain.namaKabupatenKota = it.namaKabupatenKota
                    return@mapTo pengelolaDomain
                }
                periodeDomain.pengelolas = pengelolas
                //endregion

                //region #mapping file lampirans
                val fileLampirans = arrayListOf<SmartgovAttachmentDomainDao>()
                // A null fileLampirans leaves this list empty, and the empty list is still
                // assigned to periodeDomain afterwards.
                dao.fileLampirans?.let { attachments ->
                    runBlocking {
                        attachments.mapTo(fileLampirans) {
                            //region #for create attachment
                            val attachmentDomainDao = SmartgovAttachmentDomainDao()
                            // Each attachment takes the parent report's id as its
                            // permohonanPelayananId.
                            attachmentDomainDao.permohonanPelayananId = dao.id
                            attachmentDomainDao.kodeJenisLampiran = it.kodeJenisLampiran

                            //region #file path
                            var filePath = it.filePath
                            // The conditions match the rebuild in SmartgovAttachmentMapper, but
                            // here the URL nests under region and report. For example,
                            // kabupatenKotaId 12, id 7 and filePath "uploads/ktp.jpg" give base +
                            // "revenue/tax/kabupaten-kota/12/user-pelaporan-non-pbb/7/attachments/<segment>/ktp.jpg".
                            if (!TextUtils.isEmpty(filePath)
                                && filePath!!.contains("/")
                                && !TextUtils.isEmpty(it.kodeJenisLampiran)
                            ) {
                                val substrings = filePath!!.split("/")
                                val kabupatenKotaId = dao.kabupatenKotaId
                                val id = dao.id
                                val kodeJenisLampiran = StringUtils.toPathSegment(it.kodeJenisLampiran)
                                val fileName = substrings.last()

                                // A non-empty stored preference becomes the base URL and is joined
                                // directly to the path, so it must end with a slash. Otherwise
                                // FLAVOR, fixed to "prod", selects the last default.
                                var urlTarget = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
                                if (TextUtils.isEmpty(urlTarget)) {
                                    if (FLAVOR == "dev") {
                                        urlTarget = "https://test-api.taxservice.example/"
                                    } else if (FLAVOR == "demo") {
                                        urlTarget = "https://demo-api.taxservice.example/"
                                    } else {
                                        urlTarget = "https://api.taxservice.example/"
                                    }
                                }

                                val urlTargetFendadorAPI = urlTarget +
                                    "revenue/tax/kabupaten-kota/"
                                filePath = "$urlTargetFendadorAPI$kabupatenKotaId/user-pelaporan-non-pbb/$id/attachments/$kodeJenisLampiran/$fileName"
                            }
                            attachmentDomainDao.filePath = filePath
                            //endregion

                            if (TextUtils.isEmpty(filePath)
                                && !TextUtils.isEmpty(it.fileUrl)
                            ) attachmentDomainDao.filePath = it.fileUrl

                            //region #namaJenisLampiran
                            val namaJenisLampiran = if (TextUtils.isEmpty(it.namaJenisLampiran)) {
                                // An empty or null namaJenisLampiran falls back to fileNameMapping
                                // rather than to an empty string as in SmartgovAttachmentMapper.
                                it.fileNameMapping
                            } else it.namaJenisLampiran
                            attachmentDomainDao.namaJenisLampiran = namaJenisLampiran
                            //endregion

                            attachmentDomainDao.syncStatus = it.syncStatus
                            attachmentDomainDao.status = it.status

                            return@mapTo attachmentDomainDao
                            //endregion
                        }
                    }
                }
                periodeDomain.fileLampirans = fileLampirans
                //endregion
            }
            periodeDomain.taxType = dao.taxType
            periodeDomain.isOwner = dao.isOwner
            periodeDomain.syncStatus = dao.syncStatus
            periodeDomain.createdAt = dao.createdAt
            periodeDomain.status = dao.status
        }

        return periodeDomain
    }
}
