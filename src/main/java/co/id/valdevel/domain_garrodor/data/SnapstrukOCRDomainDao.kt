/*
 * Carries one nullable sum string, which starts as null, and its toString prints only that field.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class SnapstrukOCRDomainDao(
    var sum: String? = null
) {
    override fun toString(): String {
        return "SnapstrukOCRDomainDao(sum=$sum)"
    }


}
