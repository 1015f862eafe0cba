/*
 * Holds one record as a mutable data class in which every property has a default, so it can be
 * built with no arguments and filled in through setters afterwards. Reference properties start as
 * null and numbers as 0, while tarifTagihan, pokok and denda are BigDecimal, which avoids binary
 * floating-point rounding.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TagihanNonPbbDao(
  var kabupatenKotaId: Int = 0,
  var identitasObjekPajak: String? = null,
  var tahunPajak: String? = null,
  var periodePajak: Int = 0,
  var pelaporanKe: Int = 0,
  var tipeKetetapan: Int = 0,
  var nomorKetetapan: String? = null,
  var jenisPajak: Int = 0,
  var kodeJenisPajak: String? = null,
  var kodeJenisPajakUsaha: String? = null,
  var namaJenisPajak: String? = null,
  var namaJenisPajakUsaha: String? = null,
  var namaObjekPajak: String? = null,
  var alamatObjekPajak: String? = null,
  var nomorIdentitasWajibPajak: String? = null,
  var namaWajibPajak: String? = null,
  var alamatWajibPajak: String? = null,
  var nomorIdentitasPemilik: String? = null,
  var namaIdentitasPemilik: String? = null,
  var alamatIdentitasPemilik: String? = null,
  var tarifTagihan: BigDecimal? = null,
  var pokok: BigDecimal? = null,
  var denda: BigDecimal? = null,
  var jatuhTempo: Long = 0,
  var kodejenisPajakUsaha: String? = null,
  var tipeidentitasPemilik: Int = 0,
  var tipeIdentitasWajibPajak: Int = 0,
  var statusTagihan: Int = 0
)
