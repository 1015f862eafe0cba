/*
 * Holds a draft report as one value: a draft header, the selected tax object, attachments,
 * MineralFormDomainDao calculations and object details.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import com.valdevel.domain_common.data.DraftDomainDao

import java.math.BigDecimal

/**
 * serviceCharge is the only non-null field and starts at BigDecimal.ZERO, so sums need no null
 * check.
 */
@Keep
data class DraftReportMineralDomainDao(
    var draftDomainDao: DraftDomainDao? = null,
    val selectedTaxObject: TaxObjectDomainDao? = null,
    val attachments: List<TaxAttachmentDomainDao>? = null,
    val calculations: List<MineralFormDomainDao>? = null,
    val serviceCharge: BigDecimal = BigDecimal.ZERO,
    val taxObjectDetail : TaxObjectDomainDao? = null
)
