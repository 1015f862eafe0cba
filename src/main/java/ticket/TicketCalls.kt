/*
 * Turns every ticket-related HTTP response into a Result2 through two shared helpers. toResult
 * accepts only a successful answer with data, and failure picks the best error message or ends the
 * session on 401. Request headers come from HeaderFactory, by default with SessionStore.getUserId.
 * The form helpers build the bulk-results JSON by hand before posting it, and fetchServiceDetail
 * runs its call inside the repository's execute.
 */
package ticket

import android.text.TextUtils
import api.ApiBaseUrls
import app.cache.DomainMappable
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.formbuilder.network.FormBuilderApi
import auth.network.AuthService
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.config2.PrefsUtil
import network.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import session.SessionStore
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

// The remote calls TicketRepository makes on its ApiService / FormBuilderApi / AuthService: each one
// builds the headers from the stored session, calls the endpoint and turns the answer into a Result2.

private fun headers(token: String? = SessionStore.getUserId()) = HeaderFactory.createHeaders(token)

/** A body with data becomes Success of its domain model; 401 ends the session; else Failure with the server's message. */
internal fun toResult(response: Response<out BaseApiDao<*>?>): Result2 {
    val body = response.body()
    if (response.isSuccessful && body?.data != null) {
        // The body must implement DomainMappable or the cast throws. A mapper that returns null
        // still gives Success, of an empty list, and a 2xx answer with null data falls through to
        // failure.
        return Success((body as DomainMappable).mapToDomainModel() ?: ArrayList<Any>())
    }
    return failure(response)
}

/** The Failure of a refused call: 401 ends the session; else the server's message. */
internal fun failure(response: Response<*>): Result2 {
    val body = response.body() as? BaseApiDao<*>
    if (response.code() == 401) {
        PrefsUtil.migrateLegacyKeys()
        // On 401 the body is never read, and both PrefsUtil calls run before the session-expired
        // Failure is returned.
        PrefsUtil.clearDefaultPreferences()
        return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredError()), 401))
    }
    var message = body?.message
    // ResponseErrorHandler answers a server error with status 666 and the server's message as the status text
    if (TextUtils.isEmpty(message) && response.code() == 666) message = response.message()
    if (TextUtils.isEmpty(message)) {
        message = try {
            // errorBody can be read only once, so this is its only read; a body that is not a JSON
            // object, or a null message, falls to the catch and gives null.
            ValdevelApp.gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)?.get("message")?.asString
        } catch (e: Exception) {
            null
        }
    }
    // Messages are tried in order: the body message, then the status text for 666, then the error
    // body's message, then the generic text.
    return Failure(HttpError(Throwable(if (TextUtils.isEmpty(message)) ErrorMessages.genericErrorMessage() else message), response.code()))
}

internal suspend fun ApiService.getCategories(url: String, token: String?, query: HashMap<String, String>) =
    toResult(getCategories(url, headers(token), query))

/** The app has no feedback endpoint. */
internal fun ApiService.submitFeedback(message: String?, name: String?, phone: String?): Result2 =
    Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))

/**
 * The id is appended straight to the detail URL, with no separator added.
 */
internal suspend fun ApiService.getTicket(id: Int) =
    toResult(getTicket(TicketApi.ticketDetailUrl + id, headers()))

/**
 * The comment id is both in the path and passed as the call's own argument.
 */
internal suspend fun ApiService.deleteComment(id: Int) =
    toResult(deleteTicketMessage(ApiBaseUrls.apiBase() + "comments/$id/cancel", headers(), id))

/** The JSON results-bulk takes: {formId, dataResults: [{formResultId, elementResults: [{elementId, value}]}]}. */
private fun resultsBody(result: FormBuilderResultDomainDao, formResultId: Int): RequestBody {
    val elements = JsonArray()
    for (element in result.elementResults) {
        val item = JsonObject()
        item.addProperty("elementId", element.elementId)
        // A null value falls back to rawValue.
        item.addProperty("value", element.value ?: element.rawValue)
        elements.add(item)
    }
    val data = JsonObject()
    data.addProperty("formResultId", formResultId)
    data.add("elementResults", elements)
    val results = JsonArray()
    // dataResults always holds exactly one entry, for this one form result.
    results.add(data)
    val body = JsonObject()
    body.addProperty("formId", result.formId)
    body.add("dataResults", results)
    return ValdevelApp.gson.toJson(body).toRequestBody("application/json".toMediaType())
}

/** Updates the ticket's form result (the one the first send made or changed, formResultData). */
internal suspend fun FormBuilderApi.updateFormResult(formResultId: Int, ticket: CreateTicketDomainDao) =
    sendResult(ticket, ticket.formResultData?.formResultId ?: ticket.formBuilderResultDao?.formResultId ?: 0)

private suspend fun FormBuilderApi.sendResult(ticket: CreateTicketDomainDao, formResultId: Int): Result2 {
    // With no form result there is nothing to send, so the ticket is returned as Success with no
    // call made.
    val result = ticket.formBuilderResultDao ?: return Success(ticket)
    val response = postResults(TicketApi.bulkResultsUrl, headers(), resultsBody(result, formResultId))
    // Success carries the ticket, not the response body; a refusal goes through failure, so a 401
    // ends the session here too.
    return if (response.isSuccessful) Success(ticket) else failure(response)
}

/** The options of a dropdown element fed from external data. */
internal suspend fun FormBuilderApi.getElementData(url: String, page: Int, limit: Int, query: String?) =
    toResult(fetchDropdownBuilder("$url?page=$page&limit=$limit" + if (query != null) "&keyword=$query" else "", headers()))

/** Renews the tokens with the refresh token; false when the server refuses it. */
internal suspend fun AuthService.refreshSession(): Boolean = try {
    // The refresh token, read through getUserKey, is sent as the header token to the refresh
    // endpoint.
    val body = loginUser(ApiBaseUrls.getBaseUrl() + "auth/refresh-token", HeaderFactory.createHeaders(SessionStore.getUserKey())).body()
    // Returns true only when the mapped answer's boolean is true; a null body, false or any
    // exception gives false.
    body?.mapToDomainModel()?.boolean == true
} catch (e: Exception) {
    false
}

/** The signed-in user is kept by the accounts part (MembershipUserSync); AuthService has no user read to refresh it from here. */
internal fun AuthService.refreshProfile() {
}

/** Cancels ticket [id] (`tickets/cancel`, field ticket_id); a BooleanDomainDao with the server's message (request detail). */
suspend fun TicketRepository.fetchServiceDetail(id: Int): Result2 = execute {
    // Cancellation goes through deleteTicketMessage with the cancel URL and the ticket id, and its
    // answer goes through toResult.
    toResult(apiService.deleteTicketMessage(TicketApi.cancelTicketUrl, headers(), id))
}
