/*
 * Flat record of nullable strings that repeats the kodeProvinsi, kodeKabupatenKota and
 * kodeKecamatan codes alongside its own kode.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class KelurahanDao(
        var kodeProvinsi: String? = null,
        var kodeKabupatenKota: String? = null,
        var kodeKecamatan: String? = null,
        var kode: String? = null,
        var nama: String? = null,
        var nomor: String? = null,
        var kodePos: String? = null,
        var namaAdministrasi: String? = null,
        var kodeSektor: String? = null
)
