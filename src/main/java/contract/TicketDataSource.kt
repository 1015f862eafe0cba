/*
 * Declares the suspend calls that the ticket screens use to list, fetch, save and send tickets,
 * drafts, comments, attachments and form results. Every method except saveDraftGarrodor returns
 * Result2, so callers branch on one result type. Being suspend, each call must be made from a
 * coroutine.
 */
package contract

import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import common.result.Result2

/** The ticket calls of the garrodor screens (tickets, comments, drafts, form results); implemented by ticket.TicketRepository. */
interface TicketDataSource {
    /**
     * The nullable parameters let a caller pass no value; what a null means is left to the
     * implementation.
     */
    suspend fun fetchTicketList(page: Int, opdId: Int?, isCitizen: Boolean, jenisPendaftaranLayanan: Int?, isAllOpd: Boolean, searchQuery: String?, includeSubcategory: Boolean): Result2
    suspend fun submitComment(id: Int, message: String?, attachments: List<String>?, id2: Int): Result2
    suspend fun saveTicketFromForm(id: Long, id2: Int, formBuilderResult: FormBuilderResultDomainDao?): Result2
    /**
     * The parameters are positional and mostly generic (id, id2, str, num, num2, num3), so callers
     * must keep this exact order. The three nullable Ints sit side by side, and swapping them
     * still compiles.
     */
    suspend fun saveDraft(id: Long, id2: Int, id3: Int, list: ArrayList<Int>, str: String?, formBuilderResult: FormBuilderResultDomainDao?, arrayList2: ArrayList<AttachmentDomainDao>?, str2: String?, num: Int?, num2: Int?, num3: Int?): Result2
    suspend fun fetchUserTickets(kabKotaId: Int): Result2
    suspend fun getDraftById(id: Long): Result2
    /**
     * lon, lat and distance are nullable Doubles, so a search can be made without any location.
     */
    suspend fun searchServices(formId: Int, privaRaId: Int, elementOfficerId: Int, additionalConfig: String?, filterIds: ArrayList<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao>?, keyword: String?, lon: Double?, lat: Double?, distance: Double?): Result2
    suspend fun fetchTicketCategories(page: Int, limit: Int?, offset: Int, serviceType: Int, sortBy: Int, sortOrder: String?, forceRefresh: Boolean): Result2
    suspend fun fetchTicketSummary(opdId: Int, kabKotaId: Int, status: Int, refresh: Boolean): Result2
    suspend fun fetchTicketStats(opdId: Int, kabKotaId: Int, forceRefresh: Boolean): Result2
    suspend fun fetchTotalServices(kabKotaId: Int, opdId: Int?): Result2
    suspend fun sendFormResult(formResultId: Int, resultDto: CreateTicketDomainDao, method: Int): Result2
    suspend fun submitFeedback(feedbackMessage: String?, userName: String?, userPhone: String?): Result2
    suspend fun getElementData(forceRefresh: Boolean, formId: Int, elementId: Int, page: Int, limit: Int, query: String?): Result2
    suspend fun fetchRatingSummary(kabKotaId: Int, opdId: Int): Result2
    suspend fun uploadAttachment(fileId: Int, fileData: AttachmentDomainDao, filePath: String?, id2: Int): Result2
    suspend fun getHolidays(regencyId: Int): Result2
    suspend fun sendComment(commentData: CommentDomainDao): Result2
    suspend fun printTicketPreview(id: Int, id2: Int): Result2
    suspend fun getTicket(id: Int): Result2
    suspend fun deleteTicketMessage(id: Int): Result2
    /**
     * Unlike the other methods, this one returns Any?, so a caller must check the returned type
     * itself; attachments is a wildcard list of any element type.
     */
    suspend fun saveDraftGarrodor(id: Long, kabKotaId: Int, type: Int, serviceName: String?, serviceId: Int, identity: String?, dinasId: Int, description: String?, formBuilderDomainDao: FormBuilderDomainDao?, attachments: ArrayList<*>?, num: Int?, num2: Int?, status: Int): Any?
}
