/*
 * Wraps an optional list of commodity item records in avg, null by default.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioCommodityDomainDao(
    var avg: List<MiteRioCommodityItemDomainDao>? = null
) {
    override fun toString(): String {
        return "MiteRioCommodityDomainDao(avg=$avg)"
    }
}
