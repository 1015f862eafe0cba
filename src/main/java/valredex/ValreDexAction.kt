/*
 * Runs one setup action on the ValreDexFragment, chosen by kind, and builds a fresh action object
 * each time.
 */
package valredex

import app.valredex.ValreDexSetupAction
import app.valredex.ValreDexSetupActionCopy
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment

/**
 * The job-fair screen's actions after the login check: [kind] 0 opens the companies screen
 * (ValreDexSetupActionCopy), 2 sets the list up and loads it (ValreDexSetupAction).
 */
class ValreDexAction(private val fragment: ValreDexFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 2, including 1, does nothing.
        when (kind) {
            0 -> ValreDexSetupActionCopy(fragment)()
            2 -> ValreDexSetupAction(fragment)()
        }
    }
}
