/*
 * Immutable holder for one reference record and its nested detail list; absent values fall back to
 * null, zero or an empty list.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, and since every
 * parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Keep
data class MineralTypeReferenceDao(
    val id: Int = 0,
    val kodePropinsi: String? = null,
    val kodeDati2: String? = null,
    val kode: String? = null,
    val nama: String? = null,
    val satuan: String? = null,
    val singkatanSatuan: String? = null,
    val deskripsi: String? = null,
    val awalBerlaku: Long = 0,
    val akhirBerlaku: Long = 0,
    val status: Int = 0,
    val nip9User: String? = null,
    val nip18User: String? = null,
    val createdBy: String? = null,
    val createdAt: Long = 0,
    val updatedBy: String? = null,
    val updatedAt: Long = 0,
    val detail: List<MineralReferenceDetailDao> = emptyList()
)
