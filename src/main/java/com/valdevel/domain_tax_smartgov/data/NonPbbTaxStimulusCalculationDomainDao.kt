/*
 * Holds a mutable record of reporting identifiers, money amounts and percentages; amounts are
 * nullable BigDecimal values, rates are Double, and the integer and Double fields default to zero.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops build-time code shrinking from removing this class, even where no code references it
 * directly.
 */
@Keep
data class NonPbbTaxStimulusCalculationDomainDao(
    var nopd: String? = null,

    var tahun: Int = 0,
    var periode: Int = 0,
    var pelaporanKe: Int = 0,
    var potensiPajak: BigDecimal? = null,
    var pendapatan: BigDecimal? = null,
    var tarif: Double = .0,

    var persentaseFaktorPengurang: Double = .0,
    var tanggalPelaporan: String? = null,


    var servis: BigDecimal? = null,
    var dasar: BigDecimal? = null,
    var pengurang: BigDecimal? = null,
    var jumlahKetetapan: BigDecimal? = null,

    var persentaseOpsenProvinsi: Double = .0,
    var nilaiOpsenProvinsi: BigDecimal? = null,
)
