/*
 * Holds one category record decoded by Gson from JSON, with each property bound to a capitalized
 * JSON key through SerializedName. Nested entries are decoded into TicketCategoryContentConfigDao
 * and DetailFlowMineDao instances. Because every constructor parameter has a default, Kotlin emits
 * a no-argument constructor, so keys missing from the JSON keep their defaults.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops the shrinker from renaming or removing members that Gson reads by reflection. opdId
 * and opdName carry no SerializedName, so they match only keys spelled exactly opdId and opdName.
 * A payload without NumberOfDaysOpen gives 8, and one without AlurLayanan gives "1".
 */
@Keep
data class CategoryDao (
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("OpdKabupatenKotaId")
    var opdKabupatenKotaId: Int = 0,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Estimation")
    var estimation: Int = 0,
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("Type")
    var type: Int = 0,
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("CreatedBy")
    var createdBy: String? = null,
    @SerializedName("CreatedAt")
    var createdAt: Long = 0,
    @SerializedName("UpdatedBy")
    var updatedBy: String? = null,
    @SerializedName("UpdatedAt")
    var updatedAt: Long = 0,
    @SerializedName("JamOperasional")
    var jamOperasional: String? = null,
    @SerializedName("JenisPendaftaranLayanan")
    var jenisPendaftaranLayanan: Int = 0,
    @SerializedName("TipeLayanan")
    var tipeLayanan: Int = 0,
    @SerializedName("Ikon")
    var ikon: String? = null,
    @SerializedName("TicketCategoryContentConfig")
    var ticketCategoryContentConfig: List<TicketCategoryContentConfigDao> = ArrayList(),
    @SerializedName("TipeDisposisi")
    var tipeDisposisi: Int = 0,
    @SerializedName("IsAutoApprove")
    var isAutoApprove: Int = 0,
    @SerializedName("AlurLayanan")
    var alurLayanan: String = "1",
    @SerializedName("NumberOfDaysOpen")
    var numberOfDaysOpen: Int = 8,
    @SerializedName("AdditionalConfig")
    var additionalConfig: String? = null,
    var opdId: Int = 0,
    var opdName: String? = null,
    @SerializedName("DetailFlowMine")
    var detailFlowMine: DetailFlowMineDao? = null,
    @SerializedName("QueryPrivaRa")
    var queryPrivaRa: String? = null,
    @SerializedName("IsDrafting")
    var isDrafting: Int = 0,
    @SerializedName("IsCetakSumdat")
    var isCetakSumdat: Int = 0,
    @SerializedName("IsAddSumdat")
    var isAddSumdat: Boolean = false,
    @SerializedName("IsEditSumdat")
    var isEditSumdat: Boolean = false
)
