/*
 * Posts the form's query parameters and multipart parts to the comment URL and converts the HTTP
 * response into a Result2. Response handling follows the schedule request, with two differences in
 * the success branch: the data must map to a BooleanDomainDao, and a body without data still
 * counts as success when its message contains "Success". Error responses clear stored preferences
 * on 401 or else report the HTTP status message, with ".exception" and ".java" messages replaced
 * by the default.
 */
package app.form.upload

import app.text.StringUtils2
import ticket.TicketRepository
import android.text.TextUtils
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.config2.PrefsUtil
import ticket.TicketApi
import app.errors.ErrorMessages

/**
 * Sends the form data and its parts to the API and maps the response to a result.
 */
class SubmitFormRequest(
    private val repository: TicketRepository,
    private val queryParams: HashMap<String, okhttp3.RequestBody>,
    private val bodyParts: List<okhttp3.MultipartBody.Part>
) {
    suspend operator fun invoke(): Result2 {
        val apiServices = repository.preferences
        val url = TicketApi.createCommentUrl
        val authToken = PrefsUtil.getPreference("5v4629NQhg")
        // createHeaders takes no option flag here; an empty stored token is passed as null.
        val headers = 
            HeaderFactory.createHeaders(if (TextUtils.isEmpty(authToken)) null else StringUtils.resolveToken(authToken, false))

        // Called before the try block, so an exception thrown here propagates to the caller.
        val apiResponse = apiServices.uploadAttachments(url, headers, queryParams, bodyParts)
        
        return try {
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                val mappedResponse = apiResponse.body()!!
                try {
                    // The Gson round trip reads the generic data and message fields; a null parse
                    // returns the default Failure directly from invoke.
                    val baseApiDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(mappedResponse), BaseApiDao::class.java) ?: return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    
                    if (baseApiDao.data != null) {
                        // A mapped model that is not a BooleanDomainDao throws here and ends in
                        // the default Failure from the inner catch.
                        mappedResponse.mapToDomainModel() as BooleanDomainDao
                        Success(mappedResponse.mapToDomainModel())
                    } else if (!TextUtils.isEmpty(baseApiDao.message)) {
                        val message = ("" + baseApiDao.message)
                        // Without data, a message such as "Upload Success" still yields Success;
                        // any other message becomes the failure text as is, without the
                        // ".exception" check used in the error branches.
                        if (StringUtils2.contains(message, "Success", true)) {
                            Success(mappedResponse.mapToDomainModel())
                        } else {
                            Failure(HttpError(Throwable(message)))
                        }
                    } else {
                        // A body with neither data nor a message, including one that only lists
                        // errors, gives the default message.
                        Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    }
                } catch (ex: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!apiResponse.isSuccessful && apiResponse.errorBody() != null) {
                val httpError = HttpError(Throwable(apiResponse.message()), apiResponse.code())
                // On 401 the legacy keys are migrated first and the default preferences cleared
                // afterwards.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    try {
                        // detailMessage here is the HTTP status message passed to HttpError above,
                        // not text taken from the error body.
                        val errorDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
                        var message: String = ErrorMessages.defaultMessage()
                        if (errorDao.throwable != null && !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)) {
                            message = "" + errorDao.throwable!!.detailMessage
                            if (TextUtils.isEmpty(message) || StringUtils2.contains(("" + message), ".exception", true) || 
                                StringUtils2.contains(("" + message), ".java", true)) {
                                message = ErrorMessages.defaultMessage()
                            }
                        }
                        Failure(HttpError(Throwable(message)))
                    } catch (ex: Exception) {
                        Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    }
                }
            } else {
                Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
            }
        } catch (ex: Exception) {
            var errorMessage = ex.message
            // Exception messages that name ".exception" or ".java" are hidden behind the default
            // message.
            if (StringUtils.containsText(errorMessage, ".exception", true) || StringUtils.containsText(errorMessage, ".java", true)) {
                errorMessage = ErrorMessages.defaultMessage()
            }
            Failure(HttpError(Throwable(errorMessage)))
        }
    }
}
