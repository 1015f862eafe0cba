/*
 * Converts the API's category records into domain categories, one per record and in the same
 * order. Each name has "/" replaced and runs of whitespace collapsed, and each gets an uppercase
 * initial built from one or two words. The service id falls back to opdKabupatenKotaId when opdId
 * is 0. Null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.CategoryDao
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import org.koin.core.component.KoinComponent
import java.util.Locale
import app.cache.DomainMappable

@Keep
class CategoriesResponse : BaseApiDao<List<CategoryDao>>(),
    DomainMappable, KoinComponent {

    override fun mapToDomainModel(): MutableList<CategoryDomainDao> {
        val results = ArrayList<CategoryDomainDao>()
        if (data != null) {
            for (dao in data!!) {

                val initial = StringBuilder()

                var name = dao.name
                // A null or empty name becomes "", so the later string calls never see null.
                // Otherwise each "/" becomes " atau ", so "A/B" turns into "A atau B".
                name = if(TextUtils.isEmpty(name)){
                    ""
                }else{
                    name!!.replace("/", " atau ", false)
                }

                val domain = CategoryDomainDao()
                domain.id = dao.id
                domain.dinasId = dao.opdId
                // For example, with opdId 0 and opdKabupatenKotaId 7, dinasId ends up as 7. Any
                // non-zero opdId is kept as it is.
                if (dao.opdId == 0) {
                    domain.dinasId = dao.opdKabupatenKotaId
                }
                // Whitespace is collapsed only in the stored name. The initials below still use
                // the uncollapsed name, so "A  B" splits into "A", "" and "B". The empty second
                // word then throws, which is caught, and the initial stays "A".
                domain.name = name.replace("\\s+".toRegex(), " ")
                // Initials from the first letters of the first two words, or of the single word
                try {
                    if (!TextUtils.isEmpty(name)) {
                        if (name.contains(" ", false)) {
                            val names = name.split(" ")
                            // With "Kartu Tanda Penduduk" only the first two words count, so the
                            // initial is "KT".
                            if (names.size > 1) {
                                for (i in 0..1) {
                                    initial.append(names[i].first().toString().uppercase(Locale.getDefault()))
                                }
                            }
                        } else {
                            // A single word such as "paspor" gives the initial "P".
                            initial.append(name.first().toString().uppercase(Locale.getDefault()))
                        }
                    }
                } catch (e: Exception) {

                }

                domain.initial = initial.toString()
                domain.opdName = dao.opdName
                domain.additionalConfig = dao.additionalConfig
                domain.description = dao.description
                domain.estimation = dao.estimation
                domain.code = dao.code
                domain.type = dao.type
                domain.status = dao.status
                domain.createdBy = dao.createdBy
                domain.createdAt = dao.createdAt
                domain.updatedBy = dao.updatedBy
                domain.updatedAt = dao.updatedAt
                // jamOperasional is copied only when jenisPendaftaranLayanan is 0. For other
                // values the domain object keeps its default.
                if (dao.jenisPendaftaranLayanan == 0) {
                    domain.jamOperasional = dao.jamOperasional
                }
                domain.jenisPendaftaranLayanan = dao.jenisPendaftaranLayanan
                domain.ikon = dao.ikon
                domain.tipeLayanan = dao.tipeLayanan
                // Only the first config entry supplies value. An empty list leaves value unset,
                // and ticketCategoryContentConfig must not be null here.
                if (dao.ticketCategoryContentConfig!!.size > 0) {
                    domain.value =
                        dao.ticketCategoryContentConfig!![0].value
                }
                results.add(domain)
            }
        }
        return results
    }
}
