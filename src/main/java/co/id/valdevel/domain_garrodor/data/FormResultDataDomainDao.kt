/*
 * Holds one form submission: the form id, the result id and the list of per-element results, which
 * starts empty.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class FormResultDataDomainDao(
    var formId: Int = 0,
    var formResultId: Int = 0,
    var formElementResult: ArrayList<FormElementResultDomainDao> = arrayListOf(),
)
