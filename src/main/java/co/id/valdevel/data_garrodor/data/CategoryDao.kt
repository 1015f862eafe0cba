package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Kept from shrinking so the PascalCase property names survive minification, since they likely
 * need to match the serialized field names. Every property has a default, which gives a no-arg
 * constructor and fills absent fields: AlurLayanan becomes "1", NumberOfDaysOpen becomes 8, and
 * TicketCategoryContentConfig becomes an empty list.
 */
@Keep
data class CategoryDao (
    var Id: Int = 0,
    var OpdKabupatenKotaId: Int = 0,
    var Name: String? = null,
    var Description: String? = null,
    var Estimation: Int = 0,
    var Code: String? = null,
    var Type: Int = 0,
    var Status: Int = 0,
    var CreatedBy: String? = null,
    var CreatedAt: Long = 0,
    var UpdatedBy: String? = null,
    var UpdatedAt: Long = 0,
    var JamOperasional: String? = null,
    var JenisPendaftaranLayanan: Int = 0,
    var TipeLayanan: Int = 0,
    var Ikon: String? = null,
    var TicketCategoryContentConfig: List<TicketCategoryContentConfigDao> = ArrayList(),
    var TipeDisposisi: Int = 0,
    var IsAutoApprove: Int = 0,
    var AlurLayanan: String = "1",
    var NumberOfDaysOpen: Int = 8,
    var AdditionalConfig: String? = null,
    var opdId: Int = 0,
    var opdName: String? = null,
    var DetailFlowMine: DetailFlowMineDao? = null,
    var QueryPrivaRa: String? = null,
    var IsDrafting: Int = 0,
    var IsCetakSumdat: Int = 0,
    var IsAddSumdat: Boolean = false,
    var IsEditSumdat: Boolean = false
)
