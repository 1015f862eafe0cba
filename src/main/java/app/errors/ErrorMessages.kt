/*
 * Maps each error situation to a string resource, read through the application context on every
 * call rather than cached. The many functions that return the same text are aliases, so call sites
 * can use whichever name they were written with.
 */
package app.errors

import app.resources6.StringIds
import com.valdevel.core.ValdevelApp
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Error texts shown to the user, read from the string resources. Several names stand for the same
 * text: the generic "something went wrong" message, the session-expired message (also what a 401
 * turns into, and what handlers compare with to send the user to login), and so on.
 */
object ErrorMessages {

    private fun text(id: Int): String = ValdevelApp.application.getString(id)

    /** The generic message, replacing any server text that exposes internals. */
    @JvmStatic fun genericError(): String = text(StringIds.error_message_something_went_wrong)
    /**
     * The ten functions from here to failureMessage all delegate to genericError. Changing the
     * generic text means changing only error_message_something_went_wrong.
     */
    @JvmStatic fun genericErrorMessage(): String = genericError()
    @JvmStatic fun genericMessage(): String = genericError()
    @JvmStatic fun defaultMessage(): String = genericError()
    @JvmStatic fun defaultError(): String = genericError()
    @JvmStatic fun defaultErrorMessage(): String = genericError()
    @JvmStatic fun generalError(): String = genericError()
    @JvmStatic fun general(): String = genericError()
    @JvmStatic fun unknownError(): String = genericError()
    @JvmStatic fun unknownErrorMessage(): String = genericError()
    @JvmStatic fun failureMessage(): String = genericError()

    /** The session-expired message. */
    @JvmStatic fun sessionExpired(): String = text(StringIds.error_message_session_expired)
    /**
     * Aliases of sessionExpired. Handlers compare message text with it, so all of these return
     * exactly the same string.
     */
    @JvmStatic fun sessionExpiredMessage(): String = sessionExpired()
    @JvmStatic fun sessionExpiredError(): String = sessionExpired()
    @JvmStatic fun getSessionErrorMessage(): String = sessionExpired()

    /** The message for a request the server refused to authorise. */
    @JvmStatic fun unauthorizedMessage(): String = text(StringIds.error_message_auth_failed)
    /**
     * Aliases of unauthorizedMessage, which reads a different resource from the session-expired
     * text. A comparison against sessionExpired() therefore does not match it.
     */
    @JvmStatic fun unauthorizedError(): String = unauthorizedMessage()
    @JvmStatic fun unauthorized(): String = unauthorizedMessage()

    /** The message for an action that needs a signed-in user. */
    @JvmStatic fun notLoggedIn(): String = text(StringIds.error_message_not_yet_login)

    /** The message for a failed file download. */
    @JvmStatic fun downloadFailed(): String = text(StringIds.download_failed)

    /** The app's Koin container (response classes return it from getKoin). */
    @JvmStatic fun koin(): Koin = GlobalContext.get()
    /**
     * GlobalContext.get() throws IllegalStateException if Koin has not been started, so this is
     * only usable after startup.
     */
    @JvmStatic fun defaultKoin(): Koin = koin()
}
