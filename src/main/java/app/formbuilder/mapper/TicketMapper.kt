/*
 * Builds a TicketDomainDao from a TicketDao field by field and returns an empty domain object when
 * the input is null. Along the way it turns a JSON question-and-answer description into list and
 * detail summaries, reads the signed-in user from SessionStore to claim that user's BSRE signature
 * entry, and runs disposition, chain, attachment and form-builder helpers inside runBlocking, so
 * the call blocks until they finish. Flow-builder tickets also take their step permissions and
 * status label from detailFlow. summarizeContent swaps links, locations and file references for
 * localized labels, and ChainHistoryComparator orders chain history by creation time.
 */
package app.formbuilder.mapper

import android.text.TextUtils

import co.id.valdevel.data_garrodor.data.TicketDao
import co.id.valdevel.data_garrodor.networking.response.FormBuilderAttachmentResponse
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import co.id.valdevel.domain_garrodor.data.ChainCategoryDomainDao
import co.id.valdevel.domain_garrodor.data.ChainTicketHistoryDomainDao as ChainTicketDomainDao
import co.id.valdevel.domain_garrodor.data.DispositionByDomainDao
import co.id.valdevel.domain_garrodor.data.OfficerSignaturesDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.RawResultDomainDao
import com.valdevel.domain_user.data.UserDomainDao

import app.endpoints.ApiEndpoints
import app.res2.StringRes
import session.SessionStore
import app.util.toCodeKey
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import ticket.TicketApi

object TicketMapper {
    /**
     * Steps depend on earlier ones: signBsre from the signature block feeds the flow-builder
     * block, and the flowBuilderCurrentFlowDetailId set there decides whether detailFlowMine may
     * fill it later.
     */
    fun toDomain(dao: TicketDao?): TicketDomainDao {
        val domain = TicketDomainDao()
        dao?.let { data ->
            domain.estimation = data.estimation
            domain.externalUrl = data.externalUrl
            domain.ticketId = data.ticketId
            domain.ticketNumber = data.ticketNumber
            domain.smartgovLayananId = data.smartgovLayananId
            domain.smartgovKey = data.smartgovKey
            domain.opdId = data.opdId
            domain.isRead = data.isRead
            domain.divisiOpdKabupatenKotaId = data.divisiOpdKabupatenKotaId
            domain.newComment = data.newComment
            domain.code = data.code
            // True only when the source value is exactly 1; flow-builder tickets overwrite this
            // below.
            domain.isAssigned = data.isAssigned == 1
            // A null or empty code counts as generic without calling toCodeKey; otherwise the
            // code's key must equal GENERIC_TYPE_CODE.
            domain.isGenericType = (if (TextUtils.isEmpty(data.code)) true else data.code.toCodeKey().equals(ApiEndpoints.GENERIC_TYPE_CODE))
            domain.categoryType = data.type
            domain.kabupatenKotaName = data.kabupatenKotaName
            domain.category = data.category
            domain.ticketCategoryId = data.ticketCategoryId
            domain.approvedByGarrodor = data.approvedByGarrodor
            domain.isExpired = data.isExpired
            domain.withCommunication = data.komunikasi
            domain.integrasi = data.integrasi
            // With a null description, both description fields keep their defaults.
            data.description?.let {
                var descOnDetail: String? = it
                var descOnList: String? = null
                // The text is treated as a JSON answer list only when it contains both brackets
                // and both the "answer" and "question" keys; any other text takes the plain branch
                // below.
                if (it.contains("[", ignoreCase = false) && it.contains("]", ignoreCase = false) && it.contains("\"answer\":", ignoreCase = false) && it.contains("\"question\":", ignoreCase = false)) {
                    try {
                        val type: Type? = RawResultListType().type
                        // Malformed JSON throws and falls into the catch, which clears both
                        // summaries.
                        val results: List<RawResultDomainDao>? = ValdevelApp.gson.fromJson(it, type)
                        if (results != null && results.size > 0) {
                            val tempListDescOnList = ArrayList<String>()
                            val tempListDescOnDetail = ArrayList<String>()
                            for (item in results) {
                                // A question gets " :" appended unless it already ends with "?" or
                                // ":", so "Name" becomes "Name :" and "Age?" stays unchanged; an
                                // empty question makes last() throw, which the catch turns into
                                // null summaries.
                                val question: String? = item.question?.let {
                                    if (it.last().toString() !in arrayOf<Any?>("?", ":")) {
                                        "$it :"
                                    } else it
                                }
                                val summary: String? = summarizeContent(item.answer)
                                val descOnTheList = "$question $summary"
                                tempListDescOnDetail.add(descOnTheList)
                                // The list summary keeps only the first two entries whose summary
                                // is non-blank, so answers "", "A", "B" and "C" give lines for A
                                // and B; the detail keeps every entry.
                                if (tempListDescOnList.size < 2 && summary?.isBlank() == false) tempListDescOnList.add(descOnTheList)
                            }
                            descOnList = tempListDescOnList.joinToString("\n")
                            descOnDetail = tempListDescOnDetail.joinToString("\n")
                        } else {
                            // An empty or null parse result clears both summaries.
                            descOnList = null
                            descOnDetail = null
                        }
                    } catch (e: Exception) {
                        descOnList = null
                        descOnDetail = null
                    }
                } else if (!it.isBlank() && it.isNotEmpty() && it != "-") descOnList = summarizeContent(it) else {
                    descOnList = null
                    descOnDetail = null
                }
                domain.descriptionOnList = descOnList
                domain.descriptionOnDetail = descOnDetail
            }
            domain.countQueue = data.antrian
            domain.tipeAntrian = data.tipeAntrian

            // The result is 0 when tipeDisposisi is 0 and opdId otherwise.
            domain.officerOpdDisposisi = if (data.tipeDisposisi == 0) data.tipeDisposisi else data.opdId

            //signature flow
            val userDomainDao: UserDomainDao? = try {
                val userJson = SessionStore.getUserJson()
                if (!TextUtils.isEmpty(userJson)) ValdevelApp.gson.fromJson(userJson, UserDomainDao::class.java) else null
            } catch (e: Exception) {
                null
            }
            val pegawaiIdBsre = userDomainDao?.officerDomainDao?.pegawaiId ?: 0
            var signBsre = false
            // Regular signatures come first, then the BSRE ones, each in source order.
            domain.officerSignatures = ArrayList<OfficerSignaturesDomainDao>().apply {
                addAll(data.pegawaiSignatures.map { dao ->
                    OfficerSignaturesDomainDao(dao.id, dao.name, dao.status, dao.dateTime)
                })
                addAll(data.pegawaiSignaturesBsre.map { dao ->
                    // the current user's entry is named "Anda" and takes the user's pegawai id
                    if (pegawaiIdBsre > 0 && ""+dao.name == "Anda") {
                        // This overwrites the id on the source BSRE entry itself, and signBsre
                        // carries the match into the flow-builder block.
                        dao.id = pegawaiIdBsre
                        domain.flowBuilderCanSignBsre = true
                        signBsre = true
                    }
                    OfficerSignaturesDomainDao(dao.id, dao.name, dao.status, dao.dateTime)
                })
            }

            // Falls back to namaPemohon when namaPembuat is null or empty.
            domain.creatorName = if (TextUtils.isEmpty(data.namaPembuat)) data.namaPemohon else data.namaPembuat
            domain.opdCreatorName = data.namaOpdKabupatenPembuat
            domain.status = data.status
            domain.respondedBy = data.respondedBy
            domain.attachmentCount = data.lampiran
            domain.comments = data.komentar
            domain.createdById = data.createdBy
            // Prefers createdByUmum and uses createdByEmail only when createdByUmum is null or
            // empty.
            domain.createdByEmail = data.createdByUmum
            if (TextUtils.isEmpty(data.createdByUmum)) domain.createdByEmail = data.createdByEmail
            domain.createdAt = data.createdAt
            domain.updatedBy = data.updatedBy
            domain.updatedAt = data.updatedAt
            domain.isApproval = data.isOwner
            domain.opdApprovalId = data.isOwnerOpdId
            domain.printNumber = data.printNumber
            domain.finalPrintReviewExist = data.template
            domain.showPrintReview = data.listTemplate
            domain.userEmailReference = data.userEmailReference
            domain.canHandle = data.canHandle
            // ForwardByMapping receives the new list, and runBlocking waits for it before the list
            // is stored on the domain.
            domain.dispositionBy = ArrayList<DispositionByDomainDao>().apply { runBlocking {
                ForwardByMapping(data, this@apply)() } }
            domain.jenisLayanan = data.jenisLayanan
            domain.additionalCode = data.additionalCode
            domain.externalCode = data.externalCode
            domain.qrCode = data.qrCode

            // antrian
            data.detailAntrian?.let {
                domain.queueId = it.id
                domain.queueScheduleId = it.scheduleId
                domain.queueKabupatenKotaId = it.kabupatenKotaId
                domain.queueUserId = it.userId
                domain.queueNama = it.nama
                domain.queueTicketCategoryId = it.ticketCategoryId
                domain.queueTicketId = it.ticketId
                domain.queueNoAntrian = it.noAntrian
                domain.queueSystemOrderNo = it.systemOrderNo
                domain.queueTanggal = it.tanggal
                domain.queueJamMulai = it.jamMulai
                domain.queueJamSelesai = it.jamSelesai
                domain.queueStatus = it.status
                domain.queueZonaWaktu = it.zonaWaktu
                domain.queueCatatan = it.catatan
                domain.queueFooterInfo = it.footerInfo
            }
            // chain ticket
            data.chainTicket?.let {
                domain.chainTrxId = it.chainTrxId
                // Both chain lists are built from the same chainTicket; sortedWith returns a new
                // history list ordered oldest first.
                domain.categoryChain = ArrayList<ChainCategoryDomainDao>().apply { runBlocking {
                    CategoryChainMapping(it, this@apply)() } }
                domain.chainTicketHistory = ArrayList<ChainTicketDomainDao>().apply { runBlocking {
                    ChainHistoryMapping(it, this@apply)() } }.sortedWith(ChainHistoryComparator())
            }

            // For flow-builder tickets, isAssigned is reset to false and becomes true only when
            // detailFlow is present.
            if (data.alurLayanan == TicketApi.FLOW_BUILDER) {
                domain.isAssigned = false
                domain.alurLayanan = data.alurLayanan
                data.detailFlow?.let {
                    // BSRE signing is allowed when either the server's flag says so or the user's
                    // own entry was found in the BSRE list above.
                    var canSignBsre = signBsre
                    if (it.canSignBsre) {
                        canSignBsre = true
                    }
                    domain.isAssigned = true
                    domain.flowBuilderTanggungJawabIds = it.tanggungJawabIds
                    domain.flowBuilderCurrentPosition = it.currentPosition
                    domain.flowBuilderNameCurrentStep = it.nameCurrentStep
                    domain.flowBuilderCurrentFlowDetailId = it.currentFlowDetailId
                    domain.flowBuilderIsLastFlow = it.isLastFlow
                    domain.flowBuilderIsFirstFlow = it.isFirstFlow
                    domain.flowBuilderCanRevisi = it.canRevisi
                    domain.flowBuilderCanReject = it.canReject
                    domain.flowBuilderCanRejectBsre = it.canRejectBsre
                    domain.flowBuilderCanApprove = it.canApprove
                    domain.flowBuilderCanSign = it.canSign
                    domain.flowBuilderCanSignBsre = canSignBsre
                }
                domain.statusLabels = data.statusLabels
                // statusLabel is set only when present; with more than one label it becomes the
                // in_process string formatted with the count, so 3 labels give that string with 3.
                data.statusLabel?.let {
                    domain.statusLabel = it
                    if (data.statusLabels.size > 1) {
                        domain.statusLabel = ValdevelApp.application.getString(
                            StringRes.in_process, data.statusLabels.size
                        )
                    }
                }
            }
            // generic content
            domain.files = ArrayList<AttachmentDomainDao>().apply {
                // When files is null the domain gets an empty list; otherwise the attachment
                // mapper receives the new list under runBlocking.
                data.files?.let {
                    runBlocking {
                        AttachmentMappingCoroutine(it, this@apply) }
            } }
            // form builder
            data.formBuilderResult?.let { formBuilderResultDao ->
                formBuilderResultDao.form?.let { formBuilder ->
                    data.detailFlowMine?.let {
                        // Collects the element ids the viewer's own flow node may edit;
                        // nodeUnauthElementAction becomes 2 when only editable elements may be
                        // viewed, and 0 otherwise.
                        val editableElementIds = ArrayList<Int>()
                        for (editable in it.authFormEditable) editableElementIds.add(editable.elementDetailId)
                        formBuilder.nodeEditableElementIds = ArrayList(editableElementIds)
                        formBuilder.nodeUnauthElementAction = if (it.onlyViewElementEditable) 2 else 0
                        // detailFlowMine supplies the current flow detail id only when there was
                        // no detailFlow and the id is still 0.
                        if (data.detailFlow == null && domain.flowBuilderCurrentFlowDetailId == 0) domain.flowBuilderCurrentFlowDetailId = it.currentFlowDetailId
                    }
                    domain.formBuilderResult = formBuilder.toFormDomain().also {
                        it.formResultId = formBuilderResultDao.formResultId
                        it.createdAt = formBuilderResultDao.createdAt
                        it.updatedAt = formBuilderResultDao.updatedAt
                    }
                }
                // Whenever formBuilderResult exists, its timestamps replace the ticket's, even
                // when its form is null.
                domain.createdAt = formBuilderResultDao.createdAt
                domain.updatedAt = formBuilderResultDao.updatedAt
            }
        }

        return domain
    }

    fun summarizeContent(content: String?): String? {
        return content?.takeUnless { it.isEmpty() }?.let {
            val lowerCase = it.lowercase()
            return when {
                lowerCase.contains("http://", ignoreCase = false) || lowerCase.contains("https://", ignoreCase = false)
                    -> ValdevelApp.application.getString(StringRes.available)
                lowerCase.contains("\"lat\"", ignoreCase = false)
                    -> ValdevelApp.application.getString(StringRes.contains_location)
                lowerCase.contains("filepath", ignoreCase = true) ||
                        lowerCase.contains(".pdf", ignoreCase = true) ||
                        lowerCase.contains(".xls", ignoreCase = true) ||
                        lowerCase.contains(".jpg", ignoreCase = true) ||
                        lowerCase.contains(".png", ignoreCase = true) ||
                        lowerCase.contains(".webp", ignoreCase = true)
                    -> ValdevelApp.application.getString(StringRes.contains_file)
                else -> it
            }
        } ?: content
    }
}

/** Orders a chain's ticket history oldest first. */
class ChainHistoryComparator : Comparator<ChainTicketDomainDao> {
    override fun compare(a: ChainTicketDomainDao, b: ChainTicketDomainDao): Int = a.createdAt.compareTo(b.createdAt)
}
