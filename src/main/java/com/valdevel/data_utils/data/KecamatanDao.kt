/*
 * Mutable record of nullable string codes and names, plus a nullable KelurahanDao list.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

/**
 * Generated equals and hashCode include the kelurahan list, so nested contents affect equality.
 */
@Keep
data class KecamatanDao(
        var kodeProvinsi: String? = null,
        var kodeKabupatenKota: String? = null,
        var kode: String? = null,
        var nama: String? = null,
        var namaAdministrasi: String? = null,
        var kelurahan: List<KelurahanDao>? = null
)
