/*
 * Read-only snapshot of a mineral tax report draft: the selected tax object, its detail,
 * attachments, calculation rows and service charge.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import com.valdevel.domain_tax_smartgov.data.MineralFormDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxAttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao
import java.math.BigDecimal

@Keep
data class DraftReportMineralDao(
    val selectedTaxObject: TaxObjectDomainDao?,
    val attachments: List<TaxAttachmentDomainDao>?,
    val calculations: List<MineralFormDomainDao>?,
    val serviceCharge: BigDecimal = BigDecimal.ZERO,
    val taxObjectDetail: TaxObjectDomainDao?
)
