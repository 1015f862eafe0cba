package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class FormResultDataDomainDao(
    var FormId: Int = 0,
    var FormResultId: Int = 0,
    var FormElementResult: ArrayList<FormElementResultDomainDao> = arrayListOf(),
)
