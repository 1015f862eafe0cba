/*
 * Describes one tax reference entry with codes, names, reporting period, account number, unit and
 * a nested tarif, all nullable and defaulting to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class ReferensiPajakDetailDao(
    var kodePajak: String? = null,
    var kodePajakUsaha: String? = null,
    var namaPajakUsaha: String? = null,
    var periodePelaporan: String? = null,
    var nomorRekening: String? = null,
    var satuan: String? = null,
    var kodePeriode: String? = null,
    var tarif: TarifPajakDao? = null,
)
