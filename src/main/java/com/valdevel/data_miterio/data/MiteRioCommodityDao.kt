/*
 * Wraps a nullable list of commodity item records under avg, which defaults to null rather than an
 * empty list.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioCommodityDao(
    var avg: List<MiteRioCommodityItemDao>? = null
)
