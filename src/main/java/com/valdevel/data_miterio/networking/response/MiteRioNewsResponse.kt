/*
 * Converts a list of news posts from the API into news domain items, one per post and in input
 * order. Fields are copied unchanged except the last-update timestamp, which is rewritten as a
 * readable Indonesian date.
 */
package com.valdevel.data_miterio.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioNewsDao
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class MiteRioNewsResponse : BaseApiDao<List<MiteRioNewsDao>>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): List<MiteRioNewsDomainDao> {
        val newData = arrayListOf<MiteRioNewsDomainDao>()
        data?.let {
            for (dao in it) {
                val domainDao = MiteRioNewsDomainDao()
                domainDao.id_post = dao.id_post
                domainDao.post_title = dao.post_title
                domainDao.post_url = dao.post_url
                domainDao.post_thumb = dao.post_thumb
                domainDao.post_thumb_middle = dao.post_thumb_middle
                domainDao.post_image = dao.post_image
                domainDao.post_view = dao.post_view
                var lastUpdateTemp = dao.post_last_update
                // Null or empty timestamps skip conversion and are passed through as they are.
                if (!TextUtils.isEmpty(lastUpdateTemp)) {
                    val localeID = Locale("id", "ID")
                    // The input must match year-month-day followed by 24-hour time. The output is
                    // the day, the full Indonesian month name and the year, with the time dropped.
                    val inFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", localeID)
                    // If parsing throws ParseException, the original text is kept and the rest of
                    // the post is still mapped.
                    try {
                        lastUpdateTemp = SimpleDateFormat("dd MMMM yyyy", localeID).format(
                            inFormat.parse(lastUpdateTemp!!)!!
                        )
                    } catch (_: ParseException) {
                    }
                }
                domainDao.post_last_update = lastUpdateTemp
                domainDao.post_desc = dao.post_desc
                newData.add(domainDao)
            }
        }
        return newData
    }
}
