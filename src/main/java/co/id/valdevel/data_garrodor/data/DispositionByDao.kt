package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Every field is nullable or defaulted, so a sparse payload still maps; Id defaults to zero when
 * absent.
 */
@Keep
data class DispositionByDao(
    var Id: Int = 0,
    var Dinas: String? = null,
    var Jabatan: String? = null,
    var Name: String? = null,
    var CategoryDisposition: String? = null
)
