/*
 * Turns the response's notification list into domain notifications, one for each item and in the
 * same order, copying ids, title, content, read status and audit fields. Only the link needs
 * logic. A link that is present is kept, with its test or demo host rewritten to the main host. A
 * missing link may be built from the title and content of two known message kinds. A null data
 * gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.NotificationDao
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class NotificationResponse : BaseApiDao<List<NotificationDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<NotificationDomainDao> {
        val list: MutableList<NotificationDomainDao> = mutableListOf()
        data?.forEach { dto ->
            val domain = NotificationDomainDao()
            domain.id = dto.id
            domain.smartgovLayananId = dto.smartgovLayananId
            domain.pegawaiIdAsal = dto.pegawaiIdAsal
            domain.pegawaiIdTujuan = dto.pegawaiIdTujuan
            domain.title = dto.title
            domain.description = dto.content

            // TextUtils.isEmpty is true for both null and an empty string, so only a link with
            // text skips the inference below. If neither title pattern matches, link keeps the
            // domain object's default.
            if (TextUtils.isEmpty(dto.link)) {
                val title = dto.title
                if (title != null) {
                    // Notifikasi Verifikasi Lapor SPTPD
                    if (title.contains("Verifikasi", true) &&
                        title.contains("lapor SPTPD", true)
                    ) {
                        val content = dto.content
                        if (content != null &&
                            content.contains("NOPD Anda dengan nomor", true) &&
                            content.contains("telah diverifikasi", true)
                        ) {
                            // Both phrases and every space are removed, and what remains is the
                            // object number. Example: "NOPD Anda dengan nomor 12.34 telah
                            // diverifikasi" becomes "12.34", so the link ends in "detail/12.34/".
                            domain.link = "app://portal.example/taxobject/nonpbb/detail/" +
                                    content
                                        .replace("NOPD Anda dengan nomor", "")
                                        .replace("telah diverifikasi", "")
                                        .replace(" ", "") +
                                    "/"
                        }
                    }

                    // Notifikasi Izin
                    if (title.contains("Kelola Objek Pajak", true)) {
                        val content = dto.content
                        if (content != null &&
                            content.contains("diberikan akses") &&
                            content.contains("mengelola pajak", true) &&
                            content.contains("oleh", true)
                        ) {
                            // Takes the text between the first "mengelola pajak" and the next
                            // "oleh", then trims it. Example: "Anda diberikan akses mengelola
                            // pajak ABC 01 oleh X" gives "ABC 01", so the link ends in "detail/ABC
                            // 01/". This runs after the check above, so it overwrites that link
                            // when a title matches both.
                            domain.link = "app://portal.example/taxobject/nonpbb/detail/" +
                                    content.split("mengelola pajak", ignoreCase = true)[1]
                                        .split("oleh", ignoreCase = true)[0]
                                        .trim() +
                                    "/"
                        }
                    }
                }
            } else {
                domain.link = dto.link
                    ?.replace("test.portal.example", "portal.example")
                    ?.replace("demo.portal.example", "portal.example")
            }

            domain.isRead = dto.status
            domain.createdBy = dto.createdBy
            domain.createdAt = dto.createdAt
            domain.updatedBy = dto.updatedBy
            domain.updatedAt = dto.updatedAt

            list.add(domain)
        }

        return list
    }
}
