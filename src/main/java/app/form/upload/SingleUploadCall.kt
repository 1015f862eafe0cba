/*
 * Requests a form-builder attachment through owner.preferences, with an auth header taken from a
 * stored preference, and maps the Retrofit response into a Result2. It applies the same envelope
 * checks as IndexedUploadCall, with four differences. The request runs inside the try. The mapped
 * single attachment is stored through saveCache with the request string as its key. A message
 * containing "Success" counts as success even without data. Coroutine cancellation is rethrown.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.DomainMappable
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.text.StringUtils
import kotlin.coroutines.cancellation.CancellationException

// calls the attachment endpoint and caches the mapped attachment under attachmentFormData
class SingleUploadCall(private val owner: TicketRepository, private val attachmentFormData: String?): suspend () -> Result2 {

    override suspend fun invoke(): Result2 {
        val preferences = owner.preferences
        // An empty or missing stored token builds the headers with null instead of an
        // authorization value.
        val userToken: String? = PrefsUtil.getPreference("5v4629NQhg")
        try {
            // The value named headers holds the whole Retrofit response; the !! throws on a null
            // request string, and the general catch below turns that into a Failure.
            val headers = preferences.getFormBuilderAttachment(attachmentFormData!!,
                HeaderFactory.build(if (TextUtils.isEmpty(userToken)) null else StringUtils.toHeaderValue(userToken!!, false)))
            if (headers.isSuccessful) {
                val body = headers.body()
                if (body != null) {
                    val mappable = body as DomainMappable
                    try {
                        val json = ValdevelApp.gson.toJson(mappable)
                        val baseApiModel = ValdevelApp.gson.fromJson(json, BaseApiDao::class.java) as BaseApiDao<*>?
                        if (baseApiModel != null) {
                            val record = baseApiModel.data
                            if (record != null) {
                                // The mapping must yield a FormBuilderAttachmentDomainDao; any
                                // other type throws, and the inner catch turns that into the
                                // default error. saveCache receives CacheHelper itself as its
                                // first argument.
                                val mappedResult = mappable.mapToDomainModel() as FormBuilderAttachmentDomainDao
                                val payload = ValdevelApp.gson.toJson(mappedResult)
                                CacheHelper.saveCache(CacheHelper, attachmentFormData, payload)
                                return Success(mappable.mapToDomainModel())
                            }
                            if (!TextUtils.isEmpty(baseApiModel.message)) {
                                val errorMessage = "" + baseApiModel.message
                                // The test ignores case, so a message such as "success" with no
                                // data still returns Success. Any other message is returned as the
                                // failure text with no ".exception" or ".java" filter.
                                return if (errorMessage.contains("Success", true)) Success(mappable.mapToDomainModel()) else Failure(HttpError(Throwable(errorMessage)))
                            }
                            val errorMessage = ErrorMessages.defaultError()
                            return Failure(HttpError(Throwable(errorMessage)))
                        }
                        val errorMessage = ErrorMessages.defaultError()
                        return Failure(HttpError(Throwable(errorMessage)))
                    } catch (e: Exception) {
                        val errorMessage = ErrorMessages.defaultError()
                        return Failure(HttpError(Throwable(errorMessage)))
                    }
                }
            }
            if (!headers.isSuccessful && headers.errorBody() != null) {
                val httpError = HttpError(Throwable(headers.message()), headers.code())
                // A 401 migrates the legacy keys and then clears the default preferences. It
                // returns the unauthorised text without reading the error body.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    val errorMessage = ErrorMessages.unauthorizedError()
                    return Failure(HttpError(Throwable(errorMessage)))
                }
                var errorMessage: String? = ErrorMessages.defaultError()
                try {
                    // The detail message of the Throwable wrapped in HttpError becomes the failure
                    // text only when it is non-empty and contains neither ".exception" nor
                    // ".java". Parsing errors keep the default text.
                    val baseErrorResp = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao?
                    if (baseErrorResp != null && baseErrorResp.throwable != null && !TextUtils.isEmpty(baseErrorResp.throwable?.detailMessage)) {
                        errorMessage = baseErrorResp.throwable?.detailMessage
                        val detail = "" + errorMessage
                        if (TextUtils.isEmpty(errorMessage) || detail.contains(".exception", true) || detail.contains(".java", true)) errorMessage = ErrorMessages.defaultError()
                    }
                } catch (e: Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it has to be caught before the
            // general clause. Rethrowing it lets coroutine cancellation reach the caller instead
            // of being reported as a Failure.
            throw e
        } catch (e: Exception) {
            var errorMessage: String? = e.message
            // Exception text containing ".exception" or ".java" is swapped for the default error;
            // any other message, or null, is passed on unchanged.
            if (StringUtils.contains(errorMessage, ".exception", true) || StringUtils.contains(errorMessage, ".java", true)) errorMessage = ErrorMessages.defaultError()
            return Failure(HttpError(Throwable(errorMessage)))
        }
        // This is reached when a successful response has a null body, or when a failed response
        // has no error body.
        val errorMessage = ErrorMessages.defaultError()
        return Failure(HttpError(Throwable(errorMessage)))
    }
}
