/*
 * Sends a login-user request through the repository's formStore with a bearer-style Authorization
 * header. It then turns the Retrofit response into a Success or Failure result, as a resumable
 * suspend lambda. The label field drives invokeSuspend: at 0 it builds headers and starts the
 * request with itself as continuation. At 1, or straight after a call that did not suspend, it
 * interprets the response. successFlag is shared with the creator; it is reset to false on each
 * run and set true only when the body carries data and maps to a domain model. Failure paths
 * return a user-facing message, and texts that contain ".exception" or ".java" are replaced with
 * the generic message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.upload

import android.text.TextUtils
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import app.auth.ApiConstants
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import app.cache.DomainMappable
import app.cache.StringIds
import ticket.TicketRepository
import app.errors.ErrorMessages
import java.util.ArrayList
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * successFlag is a Ref box, so whoever built this lambda can read the flag after the run, because
 * the lambda writes into that same box.
 */
internal class BearerRequestLambda(
    private val successFlag: Ref.BooleanRef,
    private val repository: TicketRepository,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not yet started and 1 means waiting for the request to resume; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0

    /**
     * Copies both captured values into a fresh instance bound to the given completion; the scope
     * argument is not kept.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> = BearerRequestLambda(successFlag, repository, completion as Continuation<Any?>)

    /**
     * Runs a new instance rather than this one, so each invocation has its own label starting at
     * 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BearerRequestLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Reset before the request, so a failed or thrown run leaves the flag false even
                // if an earlier run had set it.
                successFlag.element = false
                val headers =
                    app.firestore.HeaderFactory.createHeaders(null, true)
                val bearerToken = app.config2.PrefsUtil.getString("4XPYYCn1jQ")
                // When no token is stored, the string template inserts the literal text null after
                // the scheme; otherwise the stored value is passed through StringUtils.decode
                // before it is appended.
                headers["Authorization"] = "CTL-BEARER ${if (TextUtils.isEmpty(
                        bearerToken,
                    )
                ) null else app.text.StringUtils.decode(
                    bearerToken,
                    false,
                )}"

                // Set before starting the request, so a later resume lands in branch 1 instead of
                // repeating the header setup.
                label = 1
                // The request runs with this lambda as its continuation; a suspended call resumes here at label 1.
                val request: suspend () -> Any? = { repository.formStore.loginUser(ApiConstants.URL, headers) }
                outcome = request.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    // Returning the marker hands control back; the request later calls
                    // invokeSuspend again with its outcome.
                    return COROUTINE_SUSPENDED
                }
            }
            // An exception from the request is rethrown here, outside the try below, so it escapes
            // to the completion instead of becoming a Failure.
            1 -> outcome = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val responsePair = outcome as Response<*>
        try {
            val response = responsePair.raw()
            // isSuccessful covers status codes 200 to 299. A success with a null body skips this
            // block and ends at the generic Failure at the bottom.
            if (response.isSuccessful) {
                val body = responsePair.body() as DomainMappable?
                if (body != null) {
                    try {
                        // The body is round-tripped through Gson JSON so its envelope fields data,
                        // message and errors can be read as a BaseApiDao, whatever its concrete
                        // type.
                        val result1 = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java)
                        if (result1 != null) {
                            // Present data is the only route to Success, and the message check
                            // that follows can still turn it into a generic Failure.
                            if (result1.data != null) {
                                val msg = result1.message
                                if (!TextUtils.isEmpty(msg) && ("" + msg).contains(".exception", true) || ("" + msg).contains(
                                        ".java",
                                        true,
                                    )
                                ) {
                                    return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.genericMessage())))
                                }

                                // The cast requires the mapped model to be a BooleanDomainDao.
                                // Anything else throws ClassCastException, which the inner catch
                                // turns into a generic Failure with successFlag still false.
                                val booleanDao = body.mapToDomainModel() as BooleanDomainDao
                                successFlag.element = true
                                return Success(body.mapToDomainModel())
                            }

                            // Without data, a non-empty message becomes the Failure text after
                            // sanitizing and after the phrase mapping below.
                            if (!TextUtils.isEmpty(result1.message)) {
                                var msg = "" + result1.message
                                if (msg.contains(".exception", true) || msg.contains(
                                        ".java",
                                        true,
                                    )
                                ) {
                                    msg = ErrorMessages.genericMessage()
                                }
                                // Both checks are case-sensitive. A message containing the tested
                                // phrase and "number not valid" becomes the number-not-found
                                // string resource; one with only the phrase becomes the failed
                                // resource.
                                if (msg.contains("Super WhatsApp", false)) {
                                    if (msg.contains("number not valid", false)) {
                                        msg =
                                            ValdevelApp.Companion.application.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        msg =
                                            ValdevelApp.Companion.application.getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                return Failure(com.valdevel.component_base_domain.HttpError(Throwable(msg)))
                            }

                            if (result1.errors != null) {
                                val messages = ArrayList<String>()
                                // Error entries with a null message are skipped. Messages "A" and
                                // "B" produce "A, B", and an empty list yields an empty message.
                                for (errorDao in result1.errors as List<BaseErrorDao>) {
                                    val message = errorDao.message
                                    if (message != null) {
                                        messages.add(message)
                                    }
                                }
                                return Failure(com.valdevel.component_base_domain.HttpError(Throwable(messages.joinToString(", "))))
                            }
                            return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.genericMessage())))
                        }
                        return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.genericMessage())))
                    } catch (e1: Exception) {
                        // Any exception while converting, checking or mapping the body falls back
                        // to the generic message.
                        return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.genericMessage())))
                    }
                }
            }

            // A non-success response with no error body skips this block and reaches the generic
            // Failure at the end.
            if (!response.isSuccessful && responsePair.errorBody() != null) {
                val errorPair = com.valdevel.component_base_domain.HttpError(Throwable(response.message), response.code)
                // A 401 clears the stored session and user data before reporting the unauthorized
                // message.
                if (errorPair.errorCode == 401) {
                    app.config2.PrefsUtil.clearSession()
                    app.config2.PrefsUtil.clearUserData()
                    return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                var emsg: String? = ErrorMessages.genericMessage()
                try {
                    // Tries to recover a detail message by converting the error through Gson into
                    // BaseErrorResponseDao. Any exception here leaves emsg at the generic message.
                    val baseErrorResponseDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(errorPair),
                        com.valdevel.component_base_network.baseDao.BaseErrorResponseDao::class.java,
                    )
                    if (baseErrorResponseDao.throwable != null && !TextUtils.isEmpty(baseErrorResponseDao.throwable!!.detailMessage)) {
                        emsg = baseErrorResponseDao.throwable!!.detailMessage
                        if (TextUtils.isEmpty(emsg) || ("" + emsg).contains(".exception", true) || ("" + emsg).contains(
                                ".java",
                                true,
                            )
                        ) {
                            emsg = ErrorMessages.genericMessage()
                        }
                    }
                } catch (e1: Exception) {
                }

                return Failure(com.valdevel.component_base_domain.HttpError(Throwable(emsg)))
            }
        } catch (e: Exception) {
            // Exceptions from reading the response or building errors land here. A message
            // mentioning ".exception" or ".java", ignoring case, is replaced with the generic one;
            // otherwise it is kept as the Failure text.
            val msg = e.message
            return Failure(
                com.valdevel.component_base_domain.HttpError(
                    Throwable(
                        if (StringUtils.containsText(msg, ".exception", true) || StringUtils.containsText(
                                msg,
                                ".java",
                                true,
                            )
                        ) ErrorMessages.genericMessage() else msg,
                    ),
                ),
            )
        }

        // Reached when a successful response had a null body or an unsuccessful one had no error
        // body.
        return Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.genericMessage())))
    }
}
