/*
 * Groups bills under an id and name: datas holds lists of TagihanDomainDao, next to a nullable
 * total.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import java.math.BigDecimal
import java.util.ArrayList

@Keep
data class GroupBillDomainDao(
    var id: String? = null,
    var name: String? = null,
    var datas: ArrayList<List<TagihanDomainDao>> = arrayListOf(),
    var total: BigDecimal? = null
)
