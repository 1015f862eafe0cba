/*
 * Holds one officer record, nesting an optional OfficerProfileDao for extra details.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class OfficerDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var nip: String? = null,
    var nama: String? = null,
    var email: String? = null,
    var description: String? = null,
    var detailsPegawais: OfficerProfileDao? = null,
    var status : Int = 0
)
