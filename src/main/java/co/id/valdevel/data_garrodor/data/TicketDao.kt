/*
 * Maps one ticket record between JSON and a Kotlin object through Gson. Each @SerializedName gives
 * the JSON key for its property, and nested records parse into their own classes the same way.
 * Every property has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep those defaults. All properties are var, so callers can change a
 * ticket after it is parsed.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep
import com.valdevel.data_form_builder.data.FormBuilderResultDao

@Keep
data class TicketDao(
    @SerializedName("TicketId")
    var ticketId: Int = 0,
    @SerializedName("TicketNumber")
    var ticketNumber: String? = null,
    @SerializedName("Category")
    var category: String? = null,
    @SerializedName("TicketCategoryId")
    var ticketCategoryId: Int = 0,
    @SerializedName("KabupatenKotaName")
    var kabupatenKotaName: String? = null,
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("IsAssigned")
    var isAssigned: Int = 0,
    @SerializedName("SmartgovLayananId")
    var smartgovLayananId: Int = 0,
    @SerializedName("SmartgovKey")
    var smartgovKey: String? = null,
    @SerializedName("DivisiOpdKabupatenKotaId")
    var divisiOpdKabupatenKotaId: Int? = null,
    @SerializedName("Type")
    var type: Int = 0,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Antrian")
    var antrian: Int = 0,
    @SerializedName("TipeAntrian")
    var tipeAntrian: Int = 0,
    @SerializedName("PegawaiSignatures")
    var pegawaiSignatures: List<OfficerSignaturesDao> = arrayListOf(),
    @SerializedName("PegawaiSignaturesBsre")
    var pegawaiSignaturesBsre: List<OfficerSignaturesDao> = arrayListOf(),
    @SerializedName("NamaPembuat")
    var namaPembuat: String? = null,
    @SerializedName("NamaPemohon")
    var namaPemohon: String? = null,
    @SerializedName("NamaOpdKabupatenPembuat")
    var namaOpdKabupatenPembuat: String? = null,
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("RespondedBy")
    var respondedBy: String? = null,
    @SerializedName("Lampiran")
    var lampiran: Int = 0,
    @SerializedName("Komentar")
    var komentar: Int = 0,
    @SerializedName("IsRead")
    var isRead: Int = 0,
    @SerializedName("CreatedBy")
    var createdBy: Int = 0,
    @SerializedName("CreatedByUmum")
    var createdByUmum: String? = null,
    @SerializedName("CreatedByEmail")
    var createdByEmail: String? = null,
    @SerializedName("CreatedAt")
    var createdAt: Long = 0,
    @SerializedName("UpdatedBy")
    var updatedBy: String? = null,
    @SerializedName("UpdatedAt")
    var updatedAt: Long = 0,
    @SerializedName("IsOwner")
    var isOwner: Int = 0,
    @SerializedName("IsOwnerOpdId")
    var isOwnerOpdId: Int = 0,
    @SerializedName("PrintNumber")
    var printNumber: String? = null,
    @SerializedName("Template")
    var template: Boolean = false,
    var listTemplate: List<Int> = arrayListOf(),
    @SerializedName("ForwardBy")
    var forwardBy: List<DispositionByDao> = arrayListOf(),
    var files: ArrayList<AttachmentDao> = arrayListOf(),
    @SerializedName("PenanggungJawab")
    var penanggungJawab: List<PenanggungJawabDao> = arrayListOf(),
    @SerializedName("FormBuilderResult")
    var formBuilderResult: FormBuilderResultDao? = null,
    @SerializedName("ApprovedByGarrodor")
    var approvedByGarrodor: Int = 0,
    var isExpired: Boolean = false,
    @SerializedName("Komunikasi")
    var komunikasi: Int = 0,
    @SerializedName("OpdId")
    var opdId: Int = 0,
    @SerializedName("ExternalUrl")
    var externalUrl: String? = null,
    @SerializedName("Estimation")
    var estimation: Int = 0,
    @SerializedName("Integrasi")
    var integrasi: Int = 0,
    @SerializedName("UserEmailReference")
    var userEmailReference: String? = null,
    @SerializedName("JenisLayanan")
    var jenisLayanan: Int = 0,
    @SerializedName("AdditionalCode")
    var additionalCode: String? = null,
    @SerializedName("QrCode")
    var qrCode: String? = null,
    @SerializedName("DetailAntrian")
    var detailAntrian: QueueDetailDao? = null,
    @SerializedName("ChainTicket")
    var chainTicket: ChainTicketDao? = null,
    @SerializedName("TipeDisposisi")
    var tipeDisposisi: Int = 0,
    @SerializedName("AlurLayanan")
    var alurLayanan: String = "1",
    @SerializedName("DetailFlow")
    var detailFlow: DetailFlowDao? = null,
    @SerializedName("StatusLabel")
    var statusLabel: String? = null,
    @SerializedName("StatusLabels")
    var statusLabels: List<String> = arrayListOf(),
    @SerializedName("NewComment")
    var newComment: Int = 0,
    @SerializedName("DetailFlowMine")
    var detailFlowMine: DetailFlowMineDao? = null,
    var canHandle: Boolean = false,
    @SerializedName("ExternalCode")
    var externalCode: String? = null,
)
