package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Child nests OpdDao recursively, forming a tree; it defaults to an empty mutable list, never
 * null, when absent.
 */
@Keep
data class OpdDao(
    var KategoriId: Int = 0,
    var KabupatenKotaId: String? = null,
    var OpdKabupatenKotaId: Int = 0,
    var OpdKabupatenKotaName: String? = null,
    var Name: String? = null,
    var Count: Int = 0,
    var Child: MutableList<OpdDao> = mutableListOf(),
    var OpdParendId: Int = 0
)
