/*
 * Uploads one file as a multipart part to the attachment URL for formId and turns the reply into a
 * Result2 holding a Boolean. invoke builds the part and headers, calls
 * apiService.uploadAttachment, and re-reads the body as BaseApiDao via Gson. When the mapped
 * result is true, it marks the attachment JSON held by elementDao and formElementDao with
 * sendStatus 1, so the caller's objects change as a side effect. Failures come from the body's
 * message, its errors list, or the error response, with a 401 resetting preferences first.
 * Messages that reveal ".exception" or ".java" are replaced with the generic error.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import app.cache.StringIds
import app.firestore.HeaderFactory
import app.text.StringUtils
import app.config2.PrefsUtil
import app.cache.DomainMappable
import app.errors.ErrorMessages
import ticket.TicketApi
import app.text.StringUtils2
import collections.ListUtils
import network.ApiService
import java.io.File
import java.io.IOException

/**
 * elementDao.rawValue must hold AttachmentDomainDao JSON for the status update to apply;
 * elementDao and formElementDao are mutated in place on a true result.
 */
class UploadAttachmentLambda2(
    private val filePath: String,
    private val apiService: ApiService,
    private val formId: Int,
    private val fields: HashMap<String, okhttp3.RequestBody>,
    private val elementDao: ElementResultDomainDao,
    private val formElementDao: FormElementResultDomainDao
) {

    suspend operator fun invoke(): Result2 {
        // The file at filePath is wrapped as the request body of a single form-data part, using
        // its own name as the part's filename.
        val file = File(filePath)
        val mediaType = "multipart/form-data".toMediaType()
        val attachment = file.asRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("", file.name, attachment)

        val url = TicketApi.getAttachmentUploadUrl(formId)

        // As in the other requests, the stored preference is decoded only when non-empty, and null
        // is otherwise passed to createHeaders.
        val storedValue = PrefsUtil.getPreference("5v4629NQhg")
        val headerValue = if (TextUtils.isEmpty(storedValue)) null else StringUtils.decode(storedValue, false)

        val headers = HeaderFactory.createHeaders(headerValue)

        // I/O exceptions thrown by this call are returned as a generic failure.
        val mResponse = try {
            apiService.uploadAttachment(url, headers, fields, filePart)
        } catch (e: IOException) {
            return Failure(HttpError(Throwable(ErrorMessages.genericError())))
        }

        try {
            // Here mResponse is used directly, so message() and code() below are called on it
            // rather than on a raw() object.
            val result = mResponse

            if (result.isSuccessful && mResponse.body() != null) {
                val resourceWrapperDao = mResponse.body() as DomainMappable?

                try {
                    // Gson turns the body into BaseApiDao to inspect data, message and errors; any
                    // exception in this block returns the generic failure.
                    val apiDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(resourceWrapperDao),
                            BaseApiDao::class.java
                        )

                    if (apiDao != null) {
                        if (apiDao.data != null) {
                            val message = apiDao.message

                            if (!TextUtils.isEmpty(message) &&
                                StringUtils2.contains("" + message, ".exception", true) ||
                                StringUtils2.contains("" + message, ".java", true)
                            ) {
                                return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            }

                            // The body must map to a Boolean; a different type throws a cast
                            // exception, which is caught below as the generic error.
                            val result = resourceWrapperDao!!.mapToDomainModel() as Boolean

                            if (result) {
                                try {
                                    // Parses the stored attachment JSON, sets sendStatus to 1 and
                                    // writes the same JSON into all three value fields; a parse
                                    // failure is swallowed, so Success is still returned with the
                                    // fields unchanged.
                                    val attachmentDomainDao = ValdevelApp.gson.fromJson(
                                        elementDao.rawValue,
                                        AttachmentDomainDao::class.java
                                    )
                                    attachmentDomainDao.sendStatus = 1

                                    elementDao.rawValue =
                                        ValdevelApp.gson
                                            .toJson(attachmentDomainDao)
                                    elementDao.value =
                                        ValdevelApp.gson
                                            .toJson(attachmentDomainDao)
                                    formElementDao.value =
                                        ValdevelApp.gson
                                            .toJson(attachmentDomainDao)
                                } catch (_: Exception) {
                                }
                            }

                            // The body is mapped again here, so a false result is also returned as
                            // Success(false), just without the status update.
                            return Success(resourceWrapperDao.mapToDomainModel() as Boolean)
                        } else {
                            // With no data, a non-empty message takes priority over the errors
                            // list.
                            if (!TextUtils.isEmpty(apiDao.message)) {
                                var errMessage = "" + apiDao.message

                                if (StringUtils2.contains(errMessage, ".exception", true) ||
                                    StringUtils2.contains(errMessage, ".java", true)
                                ) {
                                    errMessage = ErrorMessages.genericError()
                                }

                                // A message containing "Super WhatsApp" is replaced by a string
                                // resource: the number-not-found text when it also contains
                                // "number not valid", and the general failure text otherwise.
                                if (StringUtils2.contains(errMessage, "Super WhatsApp", false)) {
                                    if (StringUtils2.contains(errMessage, "number not valid", false)) {
                                        errMessage = ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        errMessage = ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                return Failure(HttpError(Throwable(errMessage)))
                            } else if (apiDao.errors != null) {
                                // Joins only the non-null error messages; errors with messages
                                // "a", null and "b" give "a, b", and an empty list gives an empty
                                // string.
                                val errors = apiDao.errors!!
                                val errMessages = ArrayList<String?>(errors.size)
                                for (error in errors) {
                                    if (error.message != null) {
                                        errMessages.add(error.message)
                                    }
                                }
                                return Failure(
                                    HttpError(Throwable(ListUtils.joinToString(errMessages, ", ")))
                                )
                            }

                            return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        }
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }

                // Reached when the parsed apiDao is null, since the block above returns in every
                // other case.
                return Failure(HttpError(Throwable(ErrorMessages.genericError())))
            }

            if (!result.isSuccessful && mResponse.errorBody() != null) {
                val e = HttpError(Throwable(result.message()), result.code())

                // On a 401, migrateLegacyKeys and clearDefaultPreferences run before the
                // session-expired failure is returned.
                if (e.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()

                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var message = ErrorMessages.genericError()

                try {
                    // Reads the throwable's detailMessage back from the serialized HttpError
                    // through BaseErrorResponseDao; if this throws, the generic message is kept.
                    val errorDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(e),
                            BaseErrorResponseDao::class.java
                        )

                    if (errorDao.throwable != null &&
                        !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)
                    ) {
                        message = "" + errorDao.throwable!!.detailMessage

                        // An empty message, or one naming ".exception" or ".java", falls back to
                        // the generic error text.
                        if (TextUtils.isEmpty(message) ||
                            StringUtils2.contains("" + message, ".exception", true) ||
                            StringUtils2.contains("" + message, ".java", true)
                        ) {
                            message = ErrorMessages.genericError()
                        }
                    }
                } catch (_: Exception) {
                }

                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            // Exceptions thrown while handling the response go through the same filter, so a
            // message such as "Foo.java:12" becomes the generic text.
            val message = e.message
            val errMessage = if (StringUtils.contains(message, ".exception", true) ||
                StringUtils.contains(message, ".java", true)
            ) ErrorMessages.genericError() else message
            return Failure(HttpError(Throwable(errMessage)))
        }

        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
