/*
 * Describes a status with a nullable id that defaults to 0, a nullable name, and a selection flag
 * that starts false.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class StatusDomainDao(
    var statusId: Int? = 0,
    var statusName: String? = null,
    var isSelected: Boolean = false
) {
    override fun toString(): String {
        return "StatusDomainDao(statusId=$statusId, statusName=$statusName, isSelected=$isSelected)"
    }


}
