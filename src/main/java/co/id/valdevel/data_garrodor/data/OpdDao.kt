/*
 * Gson parses one node whose "Child" array holds further OpdDao objects, recursively, so a single
 * JSON object can carry a whole hierarchy.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Without a "Child" key, the no-argument constructor leaves an empty mutable list rather than
 * null.
 */
@Keep
data class OpdDao(
    @SerializedName("KategoriId")
    var kategoriId: Int = 0,
    @SerializedName("KabupatenKotaId")
    var kabupatenKotaId: String? = null,
    @SerializedName("OpdKabupatenKotaId")
    var opdKabupatenKotaId: Int = 0,
    @SerializedName("OpdKabupatenKotaName")
    var opdKabupatenKotaName: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Count")
    var count: Int = 0,
    @SerializedName("Child")
    var child: MutableList<OpdDao> = mutableListOf(),
    @SerializedName("OpdParendId")
    var opdParendId: Int = 0
)
