/*
 * Builds a list of merchant domain objects from the list payload of an EFD merchant response.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.EFDMerchantDao
import com.valdevel.domain_tax_smartgov.data.EFDMerchantDomainDao
import org.koin.core.component.KoinComponent

@Keep
class EFDMerchantResponse :
    BaseApiDao<List<EFDMerchantDao>>(),
    DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): List<EFDMerchantDomainDao> =
        mutableListOf<EFDMerchantDomainDao>().apply {
            // Each item becomes a default-constructed domain object with only tax_id, nama and
            // alamat copied, in payload order. A null payload returns an empty mutable list.
            data?.forEach { item ->
                add(
                    EFDMerchantDomainDao().apply {
                        tax_id = item.tax_id
                        nama = item.nama
                        alamat = item.alamat
                    }
                )
            }
        }
}
