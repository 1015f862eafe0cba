/*
 * Makes one authorized call through the repository's formStore.loginUser with ApiConstants.VEU and
 * folds the response into a single Result2. A successful body is read again through Gson as
 * BaseApiDao, and its data, message or errors field then chooses between Success and Failure. A
 * failed response with an error body becomes a session-expired Failure on 401, after stored
 * preferences are cleared, and otherwise a Failure carrying the status text. Throughout,
 * technical-looking messages are replaced by the general error, and successFlag ends true only
 * when a domain model was returned.
 */
package app.form.upload

import app.text.StringUtils2
import ticket.TicketRepository
import android.text.TextUtils
import app.auth.ApiConstants
import app.cache.DomainMappable
import app.cache.StringIds
import app.config2.PrefsUtil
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMessages

/**
 * Coroutine body that calls the API with the stored token and maps the
 * response; `successFlag` is set once a domain model is returned.
 */
internal class FetchBaseResponseLambda(
    private val successFlag: Ref.BooleanRef,
    private val owner: TicketRepository
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(p1: CoroutineScope): Result2 {

                var resultSuperWa: Result2
                // Reset first so that a shared flag set by an earlier run cannot report success
                // for this one.
                successFlag.element = false
                // The returned map must be mutable, because the Authorization entry is added to it
                // next.
                val headers = HeaderFactory.createHeaders(null, true)
                // The token is read from preferences under a fixed key; it is stored encoded and
                // is decoded only when it is non-empty.
                val token =
                    PrefsUtil.getPreference("4XPYYCn1jQ")
                headers["Authorization"] =
                    "CTL-BEARER " + (if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false))
                val useCaseResult =
                    owner.formStore.loginUser(
                        ApiConstants.VEU,
                        headers
                    )
                // Exceptions raised while the response is being mapped land in the outer catch at
                // the bottom, which keeps their message unless it looks technical.
                try {
                    resultSuperWa =
                        if (useCaseResult.isSuccessful) {
                            val baseApiDao = useCaseResult.body()
                            if (baseApiDao != null) {
                                try {
                                    // Serializing the body and parsing it back as the raw
                                    // BaseApiDao gives direct access to data, message and errors.
                                    // If the body is not a DomainMappable, the cast throws and the
                                    // inner catch returns the general error.
                                    val baseApiDaoLocal: BaseApiDao<*>? =
                                        ValdevelApp.gson.fromJson(
                                            ValdevelApp.gson.toJson(baseApiDao as DomainMappable),
                                            BaseApiDao::class.java
                                        )
                                    // Gson can return null here, for example when the serialized
                                    // JSON is the literal null, so this check routes that case to
                                    // the general error.
                                    if (baseApiDaoLocal != null) {
                                        if (baseApiDaoLocal.data != null) {
                                            val message = baseApiDaoLocal.message
                                            // The precedence is (non-empty and contains
                                            // ".exception") or contains ".java". A message such as
                                            // "java.lang.NullPointerException" therefore becomes
                                            // the general error even though data is present.
                                            resultSuperWa = if (!TextUtils.isEmpty(message) && StringUtils2.contains(
                                                    "" + message,
                                                    ".exception",
                                                    true
                                                )
                                                || StringUtils2.contains("" + message, ".java", true)
                                            ) { // non-friendly message
                                                Failure(
                                                    HttpError(
                                                        Throwable(
                                                            ErrorMessages.generalError()
                                                        )
                                                    )
                                                )
                                            } else {
                                                // The cast throws for any domain model that is not a
                                                // BooleanDomainDao, and the inner catch turns that
                                                // into the general error before the flag is set.
                                                val model =
                                                    baseApiDao.mapToDomainModel() as BooleanDomainDao
                                                // Set only on this path, so it is true exactly when
                                                // a Success is returned.
                                                successFlag.element = true
                                                Success(baseApiDao.mapToDomainModel())
                                            }
                                            // The if-expression evaluates to the result just
                                            // assigned, so the outer assignment stores the same
                                            // value again.
                                            resultSuperWa
                                        } else if (!TextUtils.isEmpty(baseApiDaoLocal.message)) {
                                            var stringError =
                                                "" + baseApiDaoLocal.message
                                            if (StringUtils2.contains(
                                                    stringError,
                                                    ".exception",
                                                    true
                                                ) || StringUtils2.contains(stringError, ".java", true)
                                            ) { // non-friendly message
                                                stringError = ErrorMessages.generalError()
                                            }
                                            // The marker check here passes false for its flag,
                                            // unlike the technical-text checks, and a matching
                                            // message is replaced by a localized string. "number
                                            // not valid" selects the number-not-found text; any
                                            // other message with the marker selects the generic
                                            // failed text.
                                            if (StringUtils2.contains(
                                                    stringError,
                                                    "Super WhatsApp",
                                                    false
                                                )
                                            ) {
                                                if (StringUtils2.contains(
                                                        stringError,
                                                        "number not valid",
                                                        false
                                                    )
                                                ) {
                                                    stringError =
                                                        ValdevelApp.application.getString(
                                                            StringIds.error_message_superwa_number_not_found
                                                        )
                                                } else {
                                                    stringError =
                                                        ValdevelApp.application.getString(
                                                            StringIds.error_message_superwa_failed
                                                        )
                                                }
                                            }
                                            Failure(
                                                HttpError(
                                                    Throwable(
                                                        stringError
                                                    )
                                                )
                                            )
                                        } else if (baseApiDaoLocal.errors != null) {
                                            val messages =
                                                ArrayList<String>()
                                            // Null messages are dropped before joining; for
                                            // example, entries "a", null and "b" give "a, b", and
                                            // an empty list gives an empty message.
                                            for (baseErrorDao in baseApiDaoLocal.errors!!) {
                                                val errorMessage = baseErrorDao.message
                                                if (errorMessage != null) {
                                                    messages.add(errorMessage)
                                                }
                                            }
                                            Failure(
                                                HttpError(
                                                    Throwable(
                                                        messages.joinToString(", ")
                                                    )
                                                )
                                            )
                                        } else {
                                            // Data, message and errors are all absent, so no
                                            // server text is available.
                                            Failure(
                                                HttpError(
                                                    Throwable(
                                                        ErrorMessages.generalError()
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        Failure(
                                            HttpError(
                                                Throwable(
                                                    ErrorMessages.generalError()
                                                )
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    Failure(
                                        HttpError(
                                            Throwable(
                                                ErrorMessages.generalError()
                                            )
                                        )
                                    )
                                }
                            } else {
                                Failure(
                                    HttpError(
                                        Throwable(
                                            ErrorMessages.generalError()
                                        )
                                    )
                                )
                            }
                        } else if (!useCaseResult.isSuccessful && useCaseResult.errorBody() != null) {
                            // Retrofit's message() is the HTTP status text, not the error body, so
                            // that is the only server text this branch can show.
                            val http = HttpError(
                                Throwable(useCaseResult.message()),
                                useCaseResult.code()
                            )
                            if (http.errorCode == 401) {
                                // The legacy-key migration runs before the defaults are cleared,
                                // which removes the stored token so later calls start signed out.
                                PrefsUtil.migrateLegacyKeys()
                                PrefsUtil.clearDefaultPreferences()
                                Failure(
                                    HttpError(
                                        Throwable(
                                            ErrorMessages.sessionExpired()
                                        )
                                    )
                                )
                            } else {
                                // The general error is the default and survives if the detail text
                                // is blank, technical, or cannot be read.
                                var yyy =
                                    ErrorMessages.generalError()
                                try {
                                    // Gson serializes the HttpError's Throwable with its
                                    // detailMessage field, so parsing it as BaseErrorResponseDao
                                    // exposes the status text as throwable.detailMessage.
                                    val errorLocal =
                                        ValdevelApp.gson.fromJson(
                                            ValdevelApp.gson.toJson(http),
                                            BaseErrorResponseDao::class.java
                                        )
                                    if (errorLocal.throwable?.detailMessage != null && !TextUtils.isEmpty(
                                            errorLocal.throwable?.detailMessage
                                        )
                                    ) {
                                        yyy = "" + errorLocal.throwable?.detailMessage
                                        if (TextUtils.isEmpty(yyy) || StringUtils2.contains(
                                                "" + yyy,
                                                ".exception",
                                                true
                                            ) || StringUtils2.contains("" + yyy, ".java", true)
                                        ) {
                                            // non-friendly message
                                            yyy = ErrorMessages.generalError()
                                        }
                                    }
                                } catch (exception: Exception) {
                                }
                                // Carries the checked status text, or the general error if the
                                // round trip threw or the text was rejected.
                                Failure(
                                    HttpError(
                                        Throwable(yyy)
                                    )
                                )
                            }
                        } else {
                            // Reached when the response failed without an error body.
                            Failure(
                                HttpError(
                                    Throwable(
                                        ErrorMessages.generalError()
                                    )
                                )
                            )
                        }
                } catch (e: Exception) {
                    // A message that looks technical is replaced by the general error; any other
                    // exception message is passed on as it is.
                    val message = e.message
                    resultSuperWa = Failure(
                        HttpError(
                            Throwable(
                                if (StringUtils.safeContains(message, ".exception", true)
                                    || StringUtils.safeContains(message, ".java", true)
                                ) ErrorMessages.generalError() else message
                            )
                        )
                    )
                }

        // Every branch above assigns this variable before it is returned.
        return resultSuperWa
    }
}
