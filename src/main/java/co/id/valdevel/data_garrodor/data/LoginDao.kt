/*
 * Holds token fields without SerializedName keys, so JSON keys must match the property names under
 * Gson's naming policy.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

@Keep
data class LoginDao (
    var accessToken: String? = null,
    var expiresIn: Long? = null,
    var tokenType: String? = null
)
