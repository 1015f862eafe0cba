/*
 * Implements the ticket data source on top of CachedRepository. Most methods build query maps,
 * multipart parts or a JSON body, pick a base URL and token from PrefsUtil, and hand the network
 * call to execute or fetchWithCache, which give back a Result2. Several methods first run a
 * blocking session check and return a not-logged-in Failure when it fails. Ticket creation is
 * chained: create the ticket, delete the local draft, then call sendFormResult when the response
 * carries form result data, keeping the created ticket if that second step fails. Drafts live
 * locally through draftDao as a DraftEntity whose data column holds one Gson JSON string.
 */
package ticket

import android.content.pm.PackageManager
import android.text.TextUtils
import ticket.TicketApi
import auth.network.AuthService
import app.cache.CachedRepository
import okhttp3.OkHttpClient
import base.R
import co.id.valdevel.data_garrodor.data.DraftGarrodorDao
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_common.data.DraftDomainDao
import com.valdevel.domain_form_builder.data.AdditionalConfigPrivaRaDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesParentDomainDao
import com.google.gson.JsonObject
import app.auth.ApiConfig
import contract.TicketDataSource
import dao.DraftDao
import app.model.DraftEntity
import app.formbuilder.network.FormBuilderApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.errors.ErrorMessages
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject
import app.config2.PrefsUtil
import app.config2.AppHelper
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.security.TokenCodec as CipherHelper
import network.ApiService
import app.form.upload.apiCallRequest
import app.form.upload.createTicket
import app.form.upload.getComments
import kotlin.jvm.internal.Ref
import api.ApiBaseUrls
import session.SessionStore
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * preferences serves the ApiService calls (getCategories, submitFeedback, getTicket,
 * deleteComment). sessionStore serves the FormBuilderApi calls (updateFormResult, getElementData).
 * formStore is used only for refreshProfile in fetchUserTickets.
 */
class TicketRepository(
    val preferences: ApiService,
    val sessionStore: FormBuilderApi,
    val formStore: AuthService,
) : CachedRepository(), TicketDataSource {

    /**
     * Resolved by Koin on first access. Used by saveTicketFromForm, saveDraft, getDraftById and
     * saveDraftGarrodor.
     */
    private val draftDao: DraftDao by inject()
    /** The ApiService under the name the repository's extension calls (app/form/upload) use. */
    val apiService: ApiService get() = preferences
    /**
     * Alias for the SessionStore object, read only by printTicketPreview for
     * isSecondaryCacheExpired.
     */
    private val authHelper = SessionStore

    companion object {}

    override suspend fun fetchTicketList(
        page: Int,
        opdId: Int?,
        isCitizen: Boolean,
        jenisPendaftaranLayanan: Int?,
        isAllOpd: Boolean,
        searchQuery: String?,
        includeSubcategory: Boolean
    ): Result2 {
        // Starts true, so the request goes ahead whenever the check below is skipped.
        var isSessionValid = true
        // The remote check runs only when the stored user id differs from the user key
        // (case-sensitive compare) and the user is logged in or a guest.
        if (!SessionStore.getUserId().equals(SessionStore.getUserKey(), false) &&
            (SessionStore.isLoggedIn || SessionStore.isGuest)
        ) {
            // runBlocking holds the calling thread until the lambda finishes. A Ref.BooleanRef
            // element starts as false, so the session counts as invalid unless the lambda sets it
            // to true.
            runBlocking {
                isSessionValid = Ref.BooleanRef().also { app.form.upload.BooleanRequestLambda(it, this@TicketRepository)() }.element
            }
        }
        if (!isSessionValid) {
            // Returns before any query or cache work, so nothing is cached for a failed session.
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        var opdId0: Int? = opdId
        // citizen is 1 or null. Through string templates, null becomes the text "null" in both the
        // citizen parameter and the cache key.
        val citizen: Int? = if (isCitizen) 1 else null

        // Without an explicit OPD, fall back to the one selected earlier
        if (opdId0 == null) {
            // Empty or non-numeric text gives null. A parsed value below zero is ignored: "-1"
            // leaves opdId0 null, while "12" makes it 12.
            val savedOpd = PrefsUtil.getPreference("SELECTED_OPD")
            val opdIdSelected: Int? = if (!TextUtils.isEmpty(savedOpd)) {
                try {
                    Integer.parseInt(savedOpd)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (opdIdSelected != null && opdIdSelected > -1) {
                opdId0 = opdIdSelected
            }
        }

        val url = TicketApi.ticketCategoryListUrl(page)
        val prefVersi = PrefsUtil.getDefaultPreference("LAST_APP_VERSION")
        var currentVersi: String? = null
        try {
            // versionName stays null when the lookup throws. A null version never equals a
            // non-empty stored version, so the removal below then runs.
            currentVersi = ValdevelApp.application.packageManager.getPackageInfo(
                ValdevelApp.application.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // The cached list is dropped after an app update
        if (TextUtils.isEmpty(prefVersi) || !currentVersi.equals(prefVersi, false)) {
            // Removes only the entry stored under the bare page URL, not keys built with the
            // parameters appended.
            PrefsUtil.removePreference(url)
        }

        val queryParams = HashMap<String, String>()
        if (opdId0 != null) {
            queryParams["opd_id"] = "$opdId0"
        }
        // Always sent, even when citizen is null.
        queryParams["citizen"] = "$citizen"
        // null.toString() gives the text "null", so filter_pemda always goes out with that text;
        // filter_buat_permohonan below does the same.
        queryParams["filter_pemda"] = null.toString()
        queryParams["is_non_expired"] = "true"
        if (jenisPendaftaranLayanan != null) {
            queryParams["jenis_pendaftaran_layanan"] = "$jenisPendaftaranLayanan"
        }
        queryParams["filter_buat_permohonan"] = null.toString()
        // Always present, as "1" or "0". keyword and include_subcategory are added only when set.
        queryParams["all_opd"] = if (isAllOpd) "1" else "0"
        if (searchQuery != null) {
            queryParams["keyword"] = searchQuery
        }
        if (includeSubcategory) {
            queryParams["include_subcategory"] = "1"
        }

        // The key joins every input with "_", with the literal null for the two fixed filters. For
        // example, opd 5, citizen, no jenis, not all OPD, no search and no subcategory give
        // url_5_1_null_null_null_false_null_false.
        val cacheKey = url + "_" + opdId0 + "_" + citizen + "_" + null +
                "_" + jenisPendaftaranLayanan + "_" + null + "_" + isAllOpd + "_" +
                searchQuery + "_" + includeSubcategory

        // The stored user id is used as the token, and ApiConfig.createToken() supplies one when
        // it is empty.
        var token: String? = SessionStore.getUserId()
        if (TextUtils.isEmpty(token)) {
            token = ApiConfig.createToken()
        }
        // The block runs LoginResultLambda inside coroutineScope, with the token wrapped in an
        // ObjectRef. Its return is cast to Result2, so a different type throws ClassCastException.
        return fetchWithCache(cacheKey, app.form.upload.CategoryListTypeToken().type) {
            coroutineScope { with(app.form.upload.LoginResultLambda(this@TicketRepository, url, Ref.ObjectRef<Any?>().apply { element = token }, queryParams, cacheKey)) { invoke() } } as Result2
        }
    }

    override suspend fun submitComment(
        id: Int,
        message: String?,
        attachments: List<String>?,
        id2: Int
    ): Result2 {
        var isSessionValid = true
        val username = SessionStore.getUserId()
        val userKey = SessionStore.getUserKey()
        // Same session condition as fetchTicketList. Here the lambda also receives the runBlocking
        // scope.
        if (!username.equals(userKey, false) && (SessionStore.isLoggedIn || SessionStore.isGuest)) {
            runBlocking {
                isSessionValid = Ref.BooleanRef().also { app.form.upload.BooleanRequestLambda3(it, this@TicketRepository)(this) }.element
            }
        }
        if (!isSessionValid) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        val partBody = HashMap<String, RequestBody>()
        // Each field is wrapped as its own RequestBody part. id2 goes out as the comment type.
        partBody["ticket_id"] = TicketApi.intToRequestBody(id)
        partBody["comment"] = TicketApi.stringToRequestBody(message)
        partBody["type"] = TicketApi.intToRequestBody(id2)

        val fileExtra = ArrayList<MultipartBody.Part>()
        if (attachments != null) {
            for (index in 0 until attachments.size) {
                // The index comes from fileExtra.size, not the loop index, so paths that yield no
                // part leave no gaps. Three paths with the second failing give files[0] and
                // files[1].
                val filePart = TicketApi.createFilePart("files[${fileExtra.size}]", attachments[index])
                if (filePart != null) {
                    fileExtra.add(filePart)
                }
            }
        }
        // Text fields and file parts go together in one multipart request through
        // SubmitFormRequest.
        return execute {
            app.form.upload.SubmitFormRequest(this@TicketRepository, partBody, fileExtra)()
        }
    }

    override suspend fun saveTicketFromForm(
        id: Long,
        id2: Int,
        formBuilderResult: FormBuilderResultDomainDao?
    ): Result2 {
        // A null form result fails at once with an empty Throwable and makes no network call.
        if (formBuilderResult == null) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable()))
            }
        }

        var createdTicket: CreateTicketDomainDao? = null
        val result = execute {
            app.form.upload.SubmitFormResultsLambda(formBuilderResult, this@TicketRepository)()
        }
        if (result is Success) {
            val ticket = result.data as CreateTicketDomainDao
            // The draft is no longer needed once the ticket exists
            draftDao.deleteById(id)
            if (ticket.formResultData != null) {
                createdTicket = ticket
                // The submitted form result is attached to the ticket so sendFormResult can send
                // it in the second call.
                ticket.formBuilderResultDao = formBuilderResult
            }
        }
        if (createdTicket == null) {
            // Without form result data, the first call's outcome is returned unchanged, whether
            // Success or Failure.
            return result
        }

        var updatedTicket: CreateTicketDomainDao? = null
        // Passes TicketApi.updateMode as the method. sendFormResult uploads pending attachments
        // only for 0 and otherwise calls updateFormResult.
        val sendResult = sendFormResult(id2, createdTicket, TicketApi.updateMode)
        if (sendResult is Success) {
            updatedTicket = sendResult.data as CreateTicketDomainDao
        }
        // A failed second step still counts as success, and the ticket from the first call is
        // returned.
        if (updatedTicket == null) {
            return withContext(dispatchers().io()) {
                Success(createdTicket)
            }
        }
        return withContext(dispatchers().io()) {
            Success(updatedTicket)
        }
    }

    override suspend fun saveDraft(
        id: Long,
        id2: Int,
        id3: Int,
        list: ArrayList<Int>,
        str: String?,
        formBuilderResult: FormBuilderResultDomainDao?,
        arrayList2: ArrayList<AttachmentDomainDao>?,
        str2: String?,
        num: Int?,
        num2: Int?,
        num3: Int?
    ): Result2 {
        val partBody = HashMap<String, RequestBody>()
        // Each recipient id gets an indexed key. [7, 9] gives pegawai_id_tujuan[0]=7 and
        // pegawai_id_tujuan[1]=9.
        if (list.size > 0) {
            for (index in 0 until list.size) {
                partBody["pegawai_id_tujuan[$index]"] = TicketApi.intToRequestBody(list[index])
            }
        }
        partBody["ticket_category_id"] = TicketApi.intToRequestBody(id3)
        partBody["kabupaten_kota_id_pemohon"] = TicketApi.intToRequestBody(id2)
        // Always 0 here, whatever the local draft id is.
        partBody["draft_ticket_id"] = TicketApi.intToRequestBody(0)
        // draft_status is sent only when num3 is given.
        if (num3 != null) {
            partBody["draft_status"] = TicketApi.intToRequestBody(num3)
        }

        val emptyDescription = ""
        val formDescription: String
        if (formBuilderResult != null) {
            val formValues = ArrayList<com.valdevel.domain_form_builder.data.RawResultDomainDao>()
            // form_id and form_result_id are sent only when a form result is present.
            partBody["form_id"] = TicketApi.intToRequestBody(formBuilderResult.formId)
            partBody["form_result_id"] = TicketApi.intToRequestBody(formBuilderResult.formResultId)
            // FormResultMapperLambda fills both partBody and formValues ({question, answer}, as TicketMapper reads
            // the description back). The values list is serialized to JSON only when it is not empty.
            runBlocking {
                app.form.upload.FormResultMapperLambda(formBuilderResult, partBody, formValues)(this)
            }
            // An empty values list gives an empty description rather than the JSON text "[]".
            formDescription = if (formValues.size > 0) {
                ValdevelApp.gson.toJson(formValues)
            } else {
                ""
            }
        } else {
            formDescription = ""
        }
        // A non-empty str wins. Form JSON is used only when str is null or "", so str "" with two
        // answered questions sends their JSON.
        partBody["description"] = TicketApi.stringToRequestBody(
            if (str == null || str.length == 0) formDescription else str
        )
        if (str2 != null) {
            partBody["tanggal_antrian"] = TicketApi.stringToRequestBody(str2)
        }
        if (num != null) {
            partBody["schedule_id"] = TicketApi.intToRequestBody(num)
        }
        if (num2 != null) {
            partBody["chain_trx_id"] = TicketApi.intToRequestBody(num2)
        }

        val fileParts = ArrayList<MultipartBody.Part>()
        if (arrayList2 != null) {
            runBlocking {
                // Receives both the file list and partBody, so it can add entries to either before
                // the request is sent.
                TicketApi.collectAttachmentParts(arrayList2, fileParts, partBody)
            }
        }

        var createdTicket: CreateTicketDomainDao? = null
        val result = execute {
            // createTicket is an extension on this repository that sends the multipart request.
            createTicket(partBody, fileParts)
        }
        if (result is Success) {
            val ticket = result.data as CreateTicketDomainDao
            // Cached lists would otherwise miss the new ticket
            PrefsUtil.removePreference(TicketApi.ticketCategoriesUrl)
            PrefsUtil.removePreference(TicketApi.ticketDetailUrl)
            PrefsUtil.removePreference(TicketApi.myRequestsUrl)
            // The local draft is removed only after the server accepted the ticket.
            draftDao.deleteById(id)
            if (ticket.formResultData != null) {
                createdTicket = ticket
                ticket.formBuilderResultDao = formBuilderResult
            }
        }
        // Without a form result, even a ticket with formResultData skips the second step, and the
        // raw result is returned.
        if (formBuilderResult == null || createdTicket == null) {
            return result
        }

        var updatedTicket: CreateTicketDomainDao? = null
        // Method 0 sends it to sendFormResult's attachment-upload branch instead of
        // updateFormResult.
        val sendResult = sendFormResult(id2, createdTicket, 0)
        if (sendResult is Success) {
            updatedTicket = sendResult.data as CreateTicketDomainDao
        }
        if (updatedTicket == null) {
            return withContext(dispatchers().io()) {
                Success(createdTicket)
            }
        }
        return withContext(dispatchers().io()) {
            Success(updatedTicket)
        }
    }

    override suspend fun fetchUserTickets(kabKotaId: Int): Result2 {
        var isSessionValid = true
        if (!SessionStore.getUserId().equals(SessionStore.getUserKey(), false) &&
            (SessionStore.isLoggedIn || SessionStore.isGuest)
        ) {
            runBlocking {
                // Same gated session check as the other list methods.
                isSessionValid = Ref.BooleanRef().also { app.form.upload.BooleanResultLambda(it, this@TicketRepository)(this) }.element
            }
        }
        if (!isSessionValid) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        runBlocking {
            // The profile is refreshed, blocking, before the user is read, so the check below sees
            // the refreshed data.
            formStore.refreshProfile()
        }
        val user = SessionStore.getUser()
        // officer is read from the same user, so this fails exactly when getUser() returns null.
        val officer = SessionStore.getUser()?.officerDomainDao
        if (user == null && officer == null) {
            return Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
        }
        return execute {
            // Sends kabupaten_kota_id as the only parameter. The third argument, url_kabKotaId, is
            // passed as the cache key.
            apiCallRequest(TicketApi.myRequestsUrl, hashMapOf("kabupaten_kota_id" to "$kabKotaId"), TicketApi.myRequestsUrl + "_" + kabKotaId) as Result2
        }
    }

    override suspend fun getDraftById(id: Long): Result2 {
        val data = draftDao.getDraftById(id)
        if (data != null) {
            val draftGarrodor = DraftGarrodorDomainDao()
            // A draft whose JSON cannot be parsed still returns Success, but with an empty
            // DraftGarrodorDomainDao. Only a missing row gives a Failure.
            try {
                val value = ValdevelApp.gson.fromJson(data.data, DraftGarrodorDao::class.java)
                // Indexed columns come from the row, and emailReference comes from the parsed
                // JSON.
                draftGarrodor.draftDomainDao = (
                    DraftDomainDao(
                        data.id, data.kabKotaId, data.type, data.serviceName,
                        data.serviceId, data.identity, data.data, data.updatedAt,
                        value.emailReference
                    )
                )
                draftGarrodor.formResult = value.formResult
                draftGarrodor.dinasId = value.dinasId
                draftGarrodor.description = value.description
                draftGarrodor.attachments = value.attachments
            } catch (e: Exception) {
            }
            // Still Success when parsing failed. The fields set before the exception stay set on
            // draftGarrodor.
            return withContext(dispatchers().io()) {
                Success(draftGarrodor)
            }
        }
        return withContext(dispatchers().io()) {
            Failure(HttpError(Throwable()))
        }
    }

    override suspend fun searchServices(
        formId: Int,
        privaRaId: Int,
        elementOfficerId: Int,
        additionalConfig: String?,
        filterIds: ArrayList<PrivaRaRulesDomainDao>?,
        keyword: String?,
        lon: Double?,
        lat: Double?,
        distance: Double?
    ): Result2 {
        val jsonObject = JsonObject()
        if (additionalConfig != null) {
            // If the config cannot be parsed, privaRa is sent as an empty string. A config that
            // parses but has no additional config adds no privaRa field at all.
            try {
                val value = ValdevelApp.gson.fromJson(
                    additionalConfig,
                    AdditionalConfigPrivaRaDomainDao::class.java
                )
                if (value != null) {
                    val addtionalConfig = value.addtionalConfig
                    if (addtionalConfig != null) {
                        // formId is written into the parsed config, so the server gets the
                        // caller's form id, not the one in the text.
                        addtionalConfig.formId = formId
                        val rules = addtionalConfig.rules
                        // Rules without an operator are not sent
                        val filtered = ArrayList<PrivaRaRulesDomainDao>()
                        for (element in rules) {
                            if (!element.operator.isNullOrEmpty()) {
                                filtered.add(element)
                            }
                        }
                        addtionalConfig.rules = ArrayList(filtered)
                        // privaRa holds JSON text as a string inside the outer JSON, so it is
                        // encoded twice.
                        jsonObject.addProperty("privaRa", ValdevelApp.gson.toJson(addtionalConfig))
                    }
                }
            } catch (e: Exception) {
                jsonObject.addProperty("privaRa", "")
            }
        }

        // filterQuery is added only for a non-empty list, wrapped in PrivaRaRulesParentDomainDao.
        if (filterIds != null && !filterIds.isEmpty()) {
            jsonObject.addProperty(
                "filterQuery",
                ValdevelApp.gson.toJson(PrivaRaRulesParentDomainDao(filterIds))
            )
        }

        if (keyword != null) {
            jsonObject.addProperty("keyword", keyword)
        }

        // filterLoc is added only when all three of lon, lat and distance are given. Any missing
        // one drops the whole filter.
        if (lon != null && lat != null && distance != null) {
            val filterLoc = JsonObject()
            filterLoc.addProperty("lat", lon)
            filterLoc.addProperty("lng", lat)
            filterLoc.addProperty("radius", distance)
            jsonObject.add("filterLoc", filterLoc)
        }

        val jsonString = ValdevelApp.gson.toJson(jsonObject)
        // The whole object goes out as one application/json body. Any absent field is simply left
        // out.
        val requestBody = jsonString.toRequestBody("application/json".toMediaType())
        return execute {
            // elementOfficerId and privaRaId travel alongside the body to FetchPageLambda.
            app.form.upload.FetchPageLambda(this@TicketRepository, elementOfficerId, privaRaId, requestBody)()
        }
    }

    override suspend fun fetchTicketCategories(
        page: Int,
        limit: Int?,
        offset: Int,
        serviceType: Int,
        sortBy: Int,
        sortOrder: String?,
        forceRefresh: Boolean
    ): Result2 {
        // A stored URL_TARGET_SMARTGOV_LITE base wins. With buildType fixed to "prod", an empty
        // preference always takes the last branch.
        var customUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
        if (TextUtils.isEmpty(customUrl)) {
            val buildType = "prod"
            customUrl = when {
                buildType == "dev" -> "https://test-ticket-api.portal.example/"
                buildType == "demo" -> "https://demo.api.lite.lab.example/"
                else -> "https://ticket-api.portal.example/"
            }
        }

        val apiEndpoint = customUrl + "ticket-categories/get-all"
        val cachedVersion = PrefsUtil.getDefaultPreference("LAST_APP_VERSION")

        // Holds the app's versionName despite its name, and is null when the lookup throws.
        var packageName: String? = null
        try {
            packageName = ValdevelApp.application.packageManager.getPackageInfo(
                ValdevelApp.application.packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // The cached list is dropped after an app update or on request
        if (TextUtils.isEmpty(cachedVersion) ||
            !packageName.equals(cachedVersion, false) ||
            forceRefresh
        ) {
            PrefsUtil.removePreference(apiEndpoint)
        }

        val queryParams = HashMap<String, String>()
        // Parameters go out as mapped here: page as kabupaten_kota_id, offset as opd_type,
        // serviceType as offset, sortBy as limit, limit as opd_id, sortOrder as keyword.
        queryParams["kabupaten_kota_id"] = "$page"
        queryParams["opd_type"] = "$offset"
        // status, sort and check_expired are fixed values on every call.
        queryParams["status"] = "0"
        queryParams["offset"] = "$serviceType"
        queryParams["limit"] = "$sortBy"
        queryParams["sort"] = "desc"
        queryParams["check_expired"] = "1"
        if (sortOrder != null) {
            queryParams["keyword"] = sortOrder
        }
        if (limit != null) {
            queryParams["opd_id"] = "$limit"
        }

        // forceRefresh is not part of the key. page 3, no limit, offset 2, serviceType 0, sortBy
        // 10 and no sortOrder give endpoint_3_null_2_0_10_null.
        val cacheKey = "${apiEndpoint}_${page}_${limit}_${offset}_${serviceType}_${sortBy}_${sortOrder}"

        var bearerToken: String? = null
        val encToken = PrefsUtil.getPreference("5v4629NQhg")
        if (!TextUtils.isEmpty(encToken)) {
            // A stored encrypted token is decrypted. An empty stored value or an empty decrypted
            // result falls back to ApiConfig.createToken().
            bearerToken = CipherHelper.decrypt(encToken, false)
        }
        if (TextUtils.isEmpty(bearerToken)) {
            bearerToken = ApiConfig.createToken()
        }

        return fetchWithCache(cacheKey, app.form.upload.CategoryListTypeToken().type) {
            // Called directly on ApiService with the full endpoint, token and query map.
            preferences.getCategories(apiEndpoint, bearerToken, queryParams)
        }
    }

    override suspend fun fetchTicketSummary(
        opdId: Int,
        kabKotaId: Int,
        status: Int,
        refresh: Boolean
    ): Result2 {
        var isSessionValid = true
        if (!SessionStore.getUserId().equals(SessionStore.getUserKey(), false) &&
            (SessionStore.isLoggedIn || SessionStore.isGuest)
        ) {
            runBlocking {
                // Same gated session check as fetchTicketList.
                isSessionValid = Ref.BooleanRef().also { app.form.upload.FetchBaseResponseLambda(it, this@TicketRepository)(this) }.element
            }
        }
        if (!isSessionValid) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        // 1 asks for a refresh. null leaves it to the callee.
        val refreshFlag: Int? = if (refresh) 1 else null
        return execute {
            // Argument order is status, opdId, kabKotaId, refreshFlag.
            getComments(status, opdId, kabKotaId, refreshFlag) as Result2
        }
    }

    override suspend fun fetchTicketStats(opdId: Int, kabKotaId: Int, forceRefresh: Boolean): Result2 {
        // forceRefresh chooses a different URL rather than clearing a cache entry.
        val statsUrl = if (forceRefresh) TicketApi.flaggedStatsUrl else TicketApi.defaultStatsUrl
        // For example, opd 4 and kabKota 71 give statsUrl_4_71.
        val statsKey = "${statsUrl}_${opdId}_${kabKotaId}"

        // Any nonzero count from ValdevelApp drops the stored stats under the bare URL before the
        // fetch.
        if (AppHelper.getNotifCount() > 0) {
            PrefsUtil.removePreference(statsUrl)
        }

        return fetchWithCache(statsKey, app.form.upload.NotificationListType().type) {
            app.form.upload.FetchAndCacheLambda(this@TicketRepository, statsUrl, opdId, kabKotaId, statsKey)()
        }
    }

    override suspend fun fetchTotalServices(kabKotaId: Int, opdId: Int?): Result2 {
        // The current year is sent to the request and appended to the key, so each new calendar
        // year starts a fresh cache entry.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val endpoint: String

        // Without an opdId the endpoint lists totals per OPD for the kabupaten/kota. With one it
        // asks for that single OPD.
        if (opdId == null) {
            var serverUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
            if (TextUtils.isEmpty(serverUrl)) {
                val flavor = "prod"
                serverUrl = when {
                    flavor == "dev" -> "https://test-ticket-api.portal.example/"
                    flavor == "demo" -> "https://demo.api.lite.lab.example/"
                    else -> "https://ticket-api.portal.example/"
                }
            }
            endpoint = "${serverUrl}admin/dashboard/total-pelayanan/opd/${kabKotaId}"
        } else {
            var serverUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
            if (TextUtils.isEmpty(serverUrl)) {
                val flavor = "prod"
                serverUrl = when {
                    flavor == "dev" -> "https://test-ticket-api.portal.example/"
                    flavor == "demo" -> "https://demo.api.lite.lab.example/"
                    else -> "https://ticket-api.portal.example/"
                }
            }
            // Both branches resolve the base URL the same way. Only this path differs.
            endpoint = "${serverUrl}admin/dashboard/total-pelayanan/kabupaten-kota/${kabKotaId}/opd/${opdId}"
        }

        val cacheKey = "${endpoint}_${year}"

        val encPreferenceValue = PrefsUtil.getPreference("5v4629NQhg")
        // Same token rule as fetchTicketCategories: decrypt if stored, otherwise
        // ApiConfig.createToken().
        var bearerToken: String? = if (TextUtils.isEmpty(encPreferenceValue)) {
            null
        } else {
            CipherHelper.decrypt(encPreferenceValue, false)
        }
        if (TextUtils.isEmpty(bearerToken)) {
            bearerToken = ApiConfig.createToken()
        }

        return fetchWithCache(cacheKey, app.form.upload.OpdListTypeToken().type) {
            // The token is passed in an ObjectRef. The year and cache key go along to
            // CachedListRequestLambda.
            app.form.upload.CachedListRequestLambda(this@TicketRepository, endpoint, Ref.ObjectRef<String?>().apply { element = bearerToken }, year, cacheKey)()
        }
    }

    override suspend fun sendFormResult(
        formResultId: Int,
        resultDto: CreateTicketDomainDao,
        method: Int
    ): Result2 {
        // Only method 0 takes the attachment-upload path. Every other value, including
        // TicketApi.updateMode when nonzero, calls updateFormResult.
        if (method == 0) {
            return execute {
                app.form.upload.UploadPendingAttachments(this, formResultId, resultDto)()
            }
        }
        return execute {
            sessionStore.updateFormResult(formResultId, resultDto)
        }
    }

    override suspend fun submitFeedback(
        feedbackMessage: String?,
        userName: String?,
        userPhone: String?
    ): Result2 {
        // A thin pass-through; all three values may be null.
        return execute {
            preferences.submitFeedback(feedbackMessage, userName, userPhone)
        }
    }

    override suspend fun getElementData(
        forceRefresh: Boolean,
        formId: Int,
        elementId: Int,
        page: Int,
        limit: Int,
        query: String?
    ): Result2 {
        // Uses its own base URL preference, URL_TARGET_FENDADOR_API, separate from the ticket API
        // base.
        var prefVal = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(prefVal)) {
            val buildType = "prod"
            prefVal = when {
                buildType == "dev" -> "https://testapi.portal.example/"
                buildType == "demo" -> "https://demo.api.portal.example/"
                else -> "https://api.portal.example/"
            }
        }

        val formUrl = "${prefVal}formbuilder/forms/${formId}/element/${elementId}/data"
        // formId 4, element 11, page 1, limit 20 and no query give formUrl_1_20_null.
        val cacheKey = "${formUrl}_${page}_${limit}_$query"

        if (forceRefresh) {
            // Unlike the category lists, this removes the exact key the fetch below reads.
            PrefsUtil.removePreference(cacheKey)
        }

        return fetchWithCache(cacheKey, app.formbuilder.ui.OptionListType().type) {
            sessionStore.getElementData(formUrl, page, limit, query)
        }
    }

    override suspend fun fetchRatingSummary(kabKotaId: Int, opdId: Int): Result2 {
        val url = TicketApi.viewStoryOne
        var versionName: String? = null
        try {
            versionName = ValdevelApp.application.packageManager.getPackageInfo(
                ValdevelApp.application.packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // The version in the key means an app update misses the old entry instead of deleting it.
        val cacheKey = "${url}_${kabKotaId}_${opdId}_$versionName"
        return fetchWithCache(cacheKey, app.form.upload.TicketListTypeToken().type) {
            // kabKotaId goes out as the page parameter. opdId appears only in the cache key.
            apiCallRequest(url, hashMapOf("page" to "$kabKotaId"), cacheKey) as Result2
        }
    }

    override suspend fun uploadAttachment(
        fileId: Int,
        fileData: AttachmentDomainDao,
        filePath: String?,
        id2: Int
    ): Result2 {
        val partBody = HashMap<String, RequestBody>()
        // Keys carry index [0], so each call describes exactly one attachment.
        partBody["attachment_id[0]"] = TicketApi.intToRequestBody(fileData.attachmentId)
        partBody["category_attachment_id[0]"] = TicketApi.intToRequestBody(fileData.categoryAttachmentId)
        partBody["status[0]"] = TicketApi.intToRequestBody(id2)

        val fileParts = ArrayList<MultipartBody.Part>()
        // When no part can be made from filePath, the metadata fields are still sent without a
        // file.
        val part = TicketApi.createFilePart("files[0]", filePath)
        if (part != null) {
            fileParts.add(part)
        }

        return execute {
            app.form.upload.UpdateAttachmentLambda(this@TicketRepository, fileId, partBody, fileParts)()
        }
    }

    override suspend fun getHolidays(regencyId: Int): Result2 {
        return execute {
            // Starts BuildQueueDaysLambda with a fresh BooleanRef, 0 and an empty list.
            app.form.upload.BuildQueueDaysLambda(this@TicketRepository, regencyId, Ref.BooleanRef(), 0, ArrayList())()
        }
    }

    override suspend fun sendComment(commentData: CommentDomainDao): Result2 {
        return execute {
            // CancelCommentCall's return is cast to Result2.
            app.form.upload.CancelCommentCall(this@TicketRepository, commentData)() as Result2
        }
    }

    override suspend fun printTicketPreview(id: Int, id2: Int): Result2 {
        // An expired secondary cache in SessionStore fails at once, before any client is built.
        val canProceed = !authHelper.isSecondaryCacheExpired()
        var token: String? = null
        if (!canProceed) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        var previewBody: ByteArray? = null
        val clientBuilder = OkHttpClient.Builder()
        // The timeout comes from an integer resource, read as seconds, and applies to connect,
        // read and write.
        val timeout = ValdevelApp.application.resources
            .getInteger(R.integer.network_request_timeout).toLong()
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)

        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("ticket_category_id", "$id")
            .addFormDataPart("form_result_id", "$id2")
            .addFormDataPart("page_size", "A4")
            .build()
        val client = clientBuilder.build()

        val secretToken = PrefsUtil.getPreference("5v4629NQhg")
        if (!TextUtils.isEmpty(secretToken)) {
            token = CipherHelper.decrypt(secretToken, false)
        }

        val requestBuilder = Request.Builder()
        var endpointUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
        if (TextUtils.isEmpty(endpointUrl)) {
            val flavor = "prod"
            endpointUrl = when {
                flavor == "dev" -> "https://test-ticket-api.portal.example/"
                flavor == "demo" -> "https://demo.api.lite.lab.example/"
                else -> "https://ticket-api.portal.example/"
            }
        }
        requestBuilder.url(endpointUrl + "tickets/preview-cetakan")
        requestBuilder.addHeader("content-type", "multipart/form-data")
        // Only a missing stored token fails here. An empty decrypted string passes and gives an
        // empty Authorization value.
        if (token == null) {
            return withContext(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }
        requestBuilder.addHeader("token", token)
        // The token goes in its own header and also, with the CTL-BEARER prefix, as Authorization.
        val tokenHeader = if (!TextUtils.isEmpty(token)) "CTL-BEARER " + token else ""
        requestBuilder.addHeader("Authorization", tokenHeader)
        requestBuilder.method("POST", formBody)
        val request = requestBuilder.build()

        return withContext(dispatchers().io()) {
            try {
                // A blocking call, run on the io dispatcher. The status code is not inspected: any
                // response gives Success with its body bytes, or an empty array when there is no
                // body.
                val response = client.newCall(request).execute()
                previewBody = response.body?.bytes()
                Success(previewBody ?: ByteArray(0))
            } catch (e: IOException) {
                // Only IOException becomes Failure. Any other exception leaves this method.
                Failure(HttpError(e))
            }
        }
    }

    override suspend fun getTicket(id: Int): Result2 {
        return execute {
            // A pass-through to ApiService.getTicket.
            preferences.getTicket(id)
        }
    }

    override suspend fun deleteTicketMessage(id: Int): Result2 {
        return execute {
            // Deletes a ticket message through ApiService.deleteComment.
            preferences.deleteComment(id)
        }
    }

    override suspend fun saveDraftGarrodor(
        id: Long,
        kabKotaId: Int,
        type: Int,
        serviceName: String?,
        serviceId: Int,
        identity: String?,
        dinasId: Int,
        description: String?,
        formBuilderDomainDao: FormBuilderDomainDao?,
        attachments: ArrayList<*>?,
        num: Int?,
        num2: Int?,
        status: Int
    ): Any? {
        if (formBuilderDomainDao != null) {
            val elements = ArrayList<ElementDomainDao>()
            // Both element lists are copied into fresh ArrayLists before the object is serialized.
            runBlocking {
                elements.addAll(formBuilderDomainDao.elements)
            }
            formBuilderDomainDao.elements = elements
            val officerElements = ArrayList<ElementDomainDao>()
            runBlocking {
                officerElements.addAll(formBuilderDomainDao.officerElements)
            }
            formBuilderDomainDao.officerElements = officerElements
        }

        val dataObject = DraftGarrodorDao(
            description, dinasId, formBuilderDomainDao, (attachments as? ArrayList<AttachmentDomainDao>) ?: ArrayList(), null, num, num2, status
        )
        val timestamp = System.currentTimeMillis()

        // A new draft takes the current time as its id
        val draftData = DraftEntity()
        if (id > 0L) {
            // A positive id overwrites that draft row. Zero or negative ids take the timestamp.
            draftData.id = id
        } else {
            draftData.id = timestamp
        }
        draftData.kabKotaId = kabKotaId
        draftData.type = type
        draftData.serviceName = serviceName
        draftData.serviceId = serviceId
        draftData.identity = identity
        // Everything beyond the indexed columns is stored as one JSON string. getDraftById reads
        // this same string back as DraftGarrodorDao.
        draftData.data = ValdevelApp.gson.toJson(dataObject)
        // updatedAt and the new id share one timestamp, so a new draft's id equals its first save
        // time.
        draftData.updatedAt = timestamp

        // The returned id is passed back inside Success.
        val draftId = draftDao.insert(draftData)

        return withContext(dispatchers().io()) {
            Success(draftId)
        }
    }

    /** The services of kabupaten/kota [kabKotaId] by office (citizen/kabupatenkota/{id}/ticket-categories); [refresh] drops the cached list. */
    suspend fun fetchAreaCategories(kabKotaId: Int, refresh: Boolean): Result2 {
        val url = ApiBaseUrls.apiBase() + "citizen/kabupatenkota/$kabKotaId/ticket-categories"
        if (refresh) {
            // Removes every stored key containing this URL, so parameterised variants go too.
            PrefsUtil.removePreferencesContaining(url)
        }
        return fetchWithCache(url, app.form.upload.CategoryListTypeToken().type) {
            // The cache key is the URL itself. The request sends an empty query map and uses the
            // user id as the token.
            coroutineScope { with(app.form.upload.LoginResultLambda(this@TicketRepository, url, Ref.ObjectRef<Any?>().apply { element = SessionStore.getUserId() }, HashMap(), url)) { invoke() } } as Result2
        }
    }
}
