/*
 * Gathers the domain objects for one air tanah draft report into a single immutable value: the
 * selected tax object, attachments, water meter survey data, the pengenaan calculation and tax
 * object details.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import com.valdevel.domain_tax_smartgov.data.AirTanahPengenaanCalculationDomainDao
import com.valdevel.domain_tax_smartgov.data.AirTanahTaxObjectDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxAttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao
import com.valdevel.domain_tax_smartgov.data.WaterMeterSurveyDataDomainDao

/**
 * No field has a default, so a caller must pass all six, though any of them may be null.
 */
@Keep
data class DraftReportAirTanahDao(
    val selectedTaxObject: TaxObjectDomainDao?,
    val attachments: List<TaxAttachmentDomainDao>?,
    val waterMeterSurveyData: List<WaterMeterSurveyDataDomainDao>?,
    val pengenaanPajak: AirTanahPengenaanCalculationDomainDao?,
    val airTanaTaxObject: AirTanahTaxObjectDomainDao?,
    val taxObjectDetail: TaxObjectDomainDao?,
)
