/*
 * Builds a JSON payload from one form result, posts it to the background upload endpoint through
 * repository.preferences.crudPrivaRa, and maps the response to a Result2. The payload has the
 * shape {formId, dataResults:[{formResultId, elementResults:[...], elementGroupResults:[[...]]}]}.
 * Each element result is serialized with Gson and parsed again as a JSONObject. The response is
 * checked for data first, then for a message, then for an errors list, and any ".exception" or
 * ".java" text becomes the default message. A 401 clears stored preferences before the call fails.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import app.cache.DomainMappable
import app.cache.StringIds
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import coroutine.CoroutineLauncher
import app.errors.ErrorMessages
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.config2.PrefsUtil.clearDefaultPreferences
import app.config2.PrefsUtil.getPreference
import app.config2.PrefsUtil.migrateLegacyKeys
import ticket.TicketApi
import ticket.TicketRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the form result to send and the repository whose preferences service performs the post.
 */
internal class SubmitFormResultsLambda (
    private val formResult: FormBuilderResultDomainDao,
    private val repository: TicketRepository
) {
    suspend operator fun invoke(): Result2 {
        val jsonBody = JSONObject()
        jsonBody.put(PARAM_FORM_ID, formResult.formId)

        val dataResults = JSONArray()
        val elementResultArray = JSONArray()
        val elementGroupResultArray = JSONArray()
        val groupArray = JSONArray()
        // Fills the element result and group arrays from the form result
        CoroutineLauncher.execute {
            // A null elementResults list adds nothing. Because of the Gson round trip, the JSON
            // keys follow the Gson field names.
            formResult.elementResults?.forEach { elementResult ->
                elementResultArray.put(JSONObject(ValdevelApp.gson.toJson(elementResult)))
            }
            // Results from every group go into the single groupArray, so group boundaries are
            // lost; groups of 2 and 3 results give one array of 5.
            for (result in formResult.elementGroupResults) {
                result.elementResults?.forEach { elementResult ->
                    groupArray.put(JSONObject(ValdevelApp.gson.toJson(elementResult)))
                }
            }
        }
        // As a result, elementGroupResults is always an array holding exactly one array, even when
        // there are no groups.
        elementGroupResultArray.put(groupArray)
        val resultObject = JSONObject()
        resultObject.put("formResultId", formResult.formResultId)
        resultObject.put("elementResults", elementResultArray)
        resultObject.put("elementGroupResults", elementGroupResultArray)
        dataResults.put(resultObject)
        jsonBody.put("dataResults", dataResults)
        // The request body is the whole payload string, sent with a JSON media type.
        val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Exceptions thrown by this call are not caught here, because the try block starts after
        // it.
        val response = repository.preferences.crudPrivaRa(
            TicketApi.BACKGROUND_UPLOAD_FORM_BUILDER_RESULTS, HeaderFactory.jsonHeaders(
                getPreference("5v4629NQhg").let { token ->
                    if (TextUtils.isEmpty(token)) null
                    else StringUtils.decode(token, false)
                }, true
            ), requestBody
        )
        val networkResponse = response.raw()
        try {
            if (networkResponse.isSuccessful && response.body() != null) {
                val apiResp = response.body() as DomainMappable
                try {
                    val debtListResponseEntity: BaseApiDao<*>? = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(apiResp), BaseApiDao::class.java)
                    return if (debtListResponseEntity?.data != null){
                        // Because && binds before ||, this branch fails on a non-empty message
                        // containing ".exception", or on any message containing ".java", even
                        // though data is present.
                        if (!TextUtils.isEmpty(debtListResponseEntity.message) && ("" + debtListResponseEntity.message).contains(".exception", true)
                            || ("" + debtListResponseEntity.message).contains(".java", true)
                        ) {
                            Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                        } else {
                            // If the mapped model is not a CreateTicketDomainDao, this cast throws
                            // and the catch below returns the default failure.
                            val entity = apiResp.mapToDomainModel() as CreateTicketDomainDao
                            Success((apiResp.mapToDomainModel()))
                        }
                    } else if (!TextUtils.isEmpty(debtListResponseEntity?.message)) {
                        var message = "" + debtListResponseEntity?.message
                        message = if (message.contains(".exception", true)
                            || message.contains(".java", true)) {
                            ErrorMessages.defaultMessage()
                        } else {
                            message
                        }
                        // This case-sensitive check runs on the screened text. "number not valid"
                        // selects the number-not-found string; any other Super WhatsApp message
                        // selects the generic failure string.
                        if (message.contains("Super WhatsApp")) {
                            val app = ValdevelApp.application
                            message = if (message.contains("number not valid")) {
                                app.getString(StringIds.error_message_superwa_number_not_found)
                            } else {
                                app.getString(StringIds.error_message_superwa_failed)
                            }
                        }
                        Failure(HttpError(Throwable(message)))
                    } else if (debtListResponseEntity?.errors != null) {
                        // The messages of all listed errors are joined, so "A" and "B" give "A,
                        // B". Null messages are skipped, so an empty list gives an empty message.
                        val errors = ArrayList<String>()
                        (debtListResponseEntity.errors as List<BaseErrorDao>).forEach { error ->
                            error.message?.let {
                                errors.add(it)
                            }
                        }
                        Failure(HttpError(Throwable(errors.joinToString(", "))))
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!networkResponse.isSuccessful && response.errorBody() != null) {
                val error = HttpError(Throwable(networkResponse.message), networkResponse.code)
                // On 401 the stored preferences are migrated and cleared before the unauthorized
                // message is returned.
                if (error.errorCode == 401) {
                    migrateLegacyKeys()
                    clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    var errorMessage: String? = ErrorMessages.defaultMessage()
                    try {
                        // The HttpError is serialized and read back as a BaseErrorResponseDao to
                        // reach its throwable's detailMessage; if parsing fails, the default
                        // message is kept.
                        val errorBody = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error), BaseErrorResponseDao::class.java)
                        if (errorBody.throwable != null && !TextUtils.isEmpty(errorBody.throwable!!.detailMessage)) {
                            errorMessage = errorBody.throwable!!.detailMessage
                            if (TextUtils.isEmpty(errorMessage) || ("" + errorMessage).contains(".exception", true) || ("" + errorMessage).contains(".java", true)) {
                                errorMessage = ErrorMessages.defaultMessage()
                            }
                        }
                    } catch (e: Exception) { }
                    return Failure(HttpError(Throwable(errorMessage)))
                }
            }
        } catch (e: Exception) {
            val message = e.message
            // Thrown exceptions get the same screening; any other message is passed on unchanged.
            return Failure(HttpError(Throwable(if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)) ErrorMessages.defaultMessage() else message)))
        }
        // Reached for a successful status with a null body, or for a failed status without an
        // error body.
        return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
    }

    companion object {
        /**
         * Key under which formId is placed at the top level of the payload.
         */
        private const val PARAM_FORM_ID = "formId"
    }
}
