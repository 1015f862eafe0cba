package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Every property has a default, so a no-argument constructor exists; Id falls back to zero when
 * absent.
 */
@Keep
data class KabKotaDao(
    var Id: Int = 0,
    var Code: String? = null,
    var Name: String? = null,
    var Description: String? = null
)
