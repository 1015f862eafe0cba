/*
 * Handles one callback value whose type depends on mode: modes 0 and 1 take a String and upload
 * it, mode 1 doing so on the UI thread; other modes take a Boolean and act only on true.
 */
package app.state

import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp

/**
 * Modes 0 and 1 handle a message; other modes handle a session-expired flag.
 */
class MessageResultHandler(
    private val fragment: BaseAppFragment,
    private val mode: Int
) : (Any?) -> Unit {

    fun deliverMessage(message: String) {
        when (mode) {
            0 -> {
                fragment.validateAndUploadFile(message)
            }
            else -> {
                // Both posts go to the same activity queue, so the dispatcher runs before the
                // upload.
                ValdevelApp.currentActivity!!.runOnUiThread(FragmentDispatcher(fragment, 2))
                ValdevelApp.currentActivity!!.runOnUiThread { fragment.validateAndUploadFile(message) }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A value of the wrong type throws ClassCastException, so mode must match the
                // callback.
                val message = p1 as String
                deliverMessage(message)
            }
            1 -> {
                val message = p1 as String
                deliverMessage(message)
            }
            else -> {
                val sessionExpired = p1 as Boolean
                if (sessionExpired) {
                    fragment.handleSessionExpired()
                }
            }
        }
    }
}
