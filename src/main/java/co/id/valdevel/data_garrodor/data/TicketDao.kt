package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep
import com.valdevel.data_form_builder.data.FormBuilderResultDao

/**
 * Kept from shrinking and renaming so the PascalCase property names stay as written, since a
 * reflection-based mapper can only match fields by their exact names. Every property has a
 * default, so Kotlin also generates a no-argument constructor that such a mapper can call. Integer
 * fields missing from the input stay 0 and text fields stay null. List fields start as empty lists
 * rather than null. AlurLayanan is the only non-null String and starts as "1". Being a data class,
 * equality compares every field, including the nested lists.
 */
@Keep
data class TicketDao(
    var TicketId: Int = 0,
    var TicketNumber: String? = null,
    var Category: String? = null,
    var TicketCategoryId: Int = 0,
    var KabupatenKotaName: String? = null,
    var Code: String? = null,
    var IsAssigned: Int = 0,
    var SmartgovLayananId: Int = 0,
    var SmartgovKey: String? = null,
    var DivisiOpdKabupatenKotaId: Int? = null,
    var Type: Int = 0,
    var Description: String? = null,
    var Antrian: Int = 0,
    var TipeAntrian: Int = 0,
    var PegawaiSignatures: List<OfficerSignaturesDao> = arrayListOf(),
    var PegawaiSignaturesBsre: List<OfficerSignaturesDao> = arrayListOf(),
    var NamaPembuat: String? = null,
    var NamaPemohon: String? = null,
    var NamaOpdKabupatenPembuat: String? = null,
    var Status: Int = 0,
    var RespondedBy: String? = null,
    var Lampiran: Int = 0,
    var Komentar: Int = 0,
    var IsRead: Int = 0,
    var CreatedBy: Int = 0,
    var CreatedByUmum: String? = null,
    var CreatedByEmail: String? = null,
    var CreatedAt: Long = 0,
    var UpdatedBy: String? = null,
    var UpdatedAt: Long = 0,
    var IsOwner: Int = 0,
    var IsOwnerOpdId: Int = 0,
    var PrintNumber: String? = null,
    var Template: Boolean = false,
    var listTemplate: List<Int> = arrayListOf(),
    var ForwardBy: List<DispositionByDao> = arrayListOf(),
    var files: ArrayList<AttachmentDao> = arrayListOf(),
    var PenanggungJawab: List<PenanggungJawabDao> = arrayListOf(),
    var FormBuilderResult: FormBuilderResultDao? = null,
    var ApprovedByGarrodor: Int = 0,
    var isExpired: Boolean = false,
    var Komunikasi: Int = 0,
    var OpdId: Int = 0,
    var ExternalUrl: String? = null,
    var Estimation: Int = 0,
    var Integrasi: Int = 0,
    var UserEmailReference: String? = null,
    var JenisLayanan: Int = 0,
    var AdditionalCode: String? = null,
    var QrCode: String? = null,
    var DetailAntrian: QueueDetailDao? = null,
    var ChainTicket: ChainTicketDao? = null,
    var TipeDisposisi: Int = 0,
    var AlurLayanan: String = "1",
    var DetailFlow: DetailFlowDao? = null,
    var StatusLabel: String? = null,
    var StatusLabels: List<String> = arrayListOf(),
    var NewComment: Int = 0,
    var DetailFlowMine: DetailFlowMineDao? = null,
    var canHandle: Boolean = false,
    var ExternalCode: String? = null,
)
