/*
 * Pairs a DraftDomainDao header with a PbbRequestServiceDomainDao; both are reassignable and null
 * by default.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import com.valdevel.domain_common.data.DraftDomainDao

@Keep
data class DraftPbbServiceDomainDao(
    var draftDomainDao: DraftDomainDao? = null,
    var pbbRequestServiceDomainDao: PbbRequestServiceDomainDao? = null
)
