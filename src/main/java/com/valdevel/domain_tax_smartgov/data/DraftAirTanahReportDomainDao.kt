/*
 * Holds a draft report as one value: a draft header, the selected tax object, attachments, water
 * meter survey entries, a calculation and object details, each null by default.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import com.valdevel.domain_common.data.DraftDomainDao

/**
 * Only draftDomainDao is a var, so it can be reassigned after construction.
 */
@Keep
data class DraftAirTanahReportDomainDao(
    var draftDomainDao: DraftDomainDao? = null,
    val selectedTaxObject: TaxObjectDomainDao? = null,
    val attachments: List<TaxAttachmentDomainDao>? = null,
    val waterMeterSurveyData: List<WaterMeterSurveyDataDomainDao>? = null,
    val pengenaanPajak: AirTanahPengenaanCalculationDomainDao? = null,
    val airTanaTaxObject: AirTanahTaxObjectDomainDao? = null,
    val taxObjectDetail: TaxObjectDomainDao? = null
)
