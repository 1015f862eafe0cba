package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Kept under shrinking; Count starts at zero and Name may be null.
 */
@Keep
data class DashboardDomainDao(var Name: String? = null, var Count: Int = 0)
