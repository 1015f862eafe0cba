/*
 * Copies each market entry's id, name, district and coordinates into a new domain object appended
 * to output.
 */
package app.mapping

import com.valdevel.data_miterio.networking.response.MiteRioMarketResponse
import com.valdevel.domain_miterio.data.MiteRioMarketDomainDao

class MarketResponseMapper(
    private val response: MiteRioMarketResponse,
    private val output: ArrayList<MiteRioMarketDomainDao>
) {

    fun map() {
        // Throws if data is null; output is not cleared first, so repeated calls duplicate
        // entries.
        response.data!!.forEach { item ->
            val domainObject = MiteRioMarketDomainDao()
            domainObject.id = item.id
            domainObject.namapasar = item.namapasar
            domainObject.wilayahkecamatan = item.wilayahkecamatan
            domainObject.longitude = item.longitude
            domainObject.latitude = item.latitude
            output.add(domainObject)
        }
    }

}
