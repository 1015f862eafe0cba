/*
 * Turns each string of the response array into a merchant domain object.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.domain_tax_smartgov.data.EFDMerchantDomainDao
import org.koin.core.component.KoinComponent

@Keep
class EFDWilayahResponse :
    BaseApiDao<Array<String>>(),
    DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): List<EFDMerchantDomainDao> =
        mutableListOf<EFDMerchantDomainDao>().apply {
            // The same string fills tax_id, nama and alamat. For example, ["A", "B"] gives two
            // objects, the first with all three fields set to "A". A null array gives an empty
            // list.
            data?.forEach { item ->
                add(
                    EFDMerchantDomainDao(
                        tax_id = item,
                        nama = item,
                        alamat = item
                    )
                )
            }
        }
}
