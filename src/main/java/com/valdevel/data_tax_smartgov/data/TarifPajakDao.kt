/*
 * Mutable holder for one tax rate, which starts at 0.0 when no value is supplied.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class TarifPajakDao(
    var tarif: Double = 0.0,
)
