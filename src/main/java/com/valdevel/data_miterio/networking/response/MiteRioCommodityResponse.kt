/*
 * Maps a commodity API response to a list of commodity domain items, and provides an
 * Indonesian-style number formatter. The mapping passes the avg block, this response and an empty
 * list to CommodityItemMapper, which fills the list.
 */
package com.valdevel.data_miterio.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.mapping.CommodityItemMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioCommodityDao
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Keep
class MiteRioCommodityResponse : BaseApiDao<MiteRioCommodityDao>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    /**
     * Parses value as a Double and formats it with '.' grouping and ',' decimals, keeping up to
     * three fraction digits, so "1234567.5" becomes "1.234.567,5". Any failure, such as
     * non-numeric text, returns "0".
     */
    fun formatCurrency(value: String): String {
        var result = "0"
        try {
            val localeID = Locale("id", "ID")
            val formatter = DecimalFormatSymbols(localeID)
            formatter.decimalSeparator = ','
            formatter.groupingSeparator = '.'
            val formatRupiah = DecimalFormat("###,###.###", formatter)
            result = "" + formatRupiah.format(value.toDouble())
        } catch (_: Exception) {
        }
        return result
    }

    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): List<MiteRioCommodityItemDomainDao> {
        val newData = arrayListOf<MiteRioCommodityItemDomainDao>()
        // Null data or a null avg block leaves the list empty.
        data?.let {
            it.avg?.let { avgDao ->
                // Runs the mapping block, which fills newData
                CommodityItemMapper(avgDao, newData, this).map()
            }
        }
        return newData
    }
}
