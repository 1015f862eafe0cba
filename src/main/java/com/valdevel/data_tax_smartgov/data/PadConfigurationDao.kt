/*
 * Holds one configuration record as an immutable data class: text fields default to null, while
 * integer values and Long timestamps default to zero.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PadConfigurationDao(
    val kode: String? = null,
    val nama: String? = null,
    val nilai: Int =0,
    val nilaiMinimum: Int =0,
    val nilaiMaximum: Int =0,
    val keterangan: String? = null,
    val deskripsi: String? = null,
    val nip9User: String? = null,
    val nip18User: String? = null,
    val createdBy: String? = null,
    val createdAt: Long = 0,
    val updatedBy: String? = null,
    val updatedAt: Long = 0,
)
