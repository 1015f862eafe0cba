/*
 * Holds one day's opening hours: the day, an integer status defaulting to 0, opening and closing
 * times, and the time zone. Unlike the region classes it is not Parcelable.
 */
package com.valdevel.domain_utils.data

import androidx.annotation.Keep

@Keep
data class OperationHourDomainDao(
    var hari: String? = null,
    var status: Int = 0,
    var jamBuka: String? = null,
    var jamTutup: String? = null,
    var zonaWaktu: String? = null
) {
    override fun toString(): String {
        return "OperationHourDomainDao(hari=$hari, status=$status, " +
                "jamBuka=$jamBuka, jamTutup=$jamTutup, zonaWaktu=$zonaWaktu)"
    }
}
