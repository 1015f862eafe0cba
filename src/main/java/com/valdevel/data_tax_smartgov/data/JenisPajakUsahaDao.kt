/*
 * Wraps one nullable TarifPajakDao, which stays null until a tarif is assigned.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class JenisPajakUsahaDao(
    var tarif: TarifPajakDao? = null
)
