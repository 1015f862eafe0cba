/*
 * Reduces a list of payment method results to the single entry the domain layer receives.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.CheckPaymentMethodDao
import org.koin.core.component.KoinComponent

@Keep
class CheckPaymentMethodResponse :
    BaseApiDao<List<CheckPaymentMethodDao>>(),
    DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): CheckPaymentMethodDao {
        val defaultList = CheckPaymentMethodDao()
        return when {
            // Only the first element is used and any further entries are dropped. A null or empty
            // list yields the freshly built default CheckPaymentMethodDao.
            !data.isNullOrEmpty() -> data!![0]
            else -> defaultList
        }
    }
}
