/*
 * Clears stored preferences containing "tickets/search" and handles back press. Only when the
 * shared flag is true and createTicket is non-null is requestId first set to that ticket's id.
 */
package app.garrodor

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import app.config2.PrefsUtil
import kotlin.jvm.internal.Ref

class FlagSearchAction(private val saved: Ref.BooleanRef, private val fragment: CreateMyRequestFragment) :
    Function0<Unit> {
    override fun invoke() {
        (if (saved.element) fragment.createTicket else null)?.let {
            fragment.requestId = it.ticketId
            PrefsUtil.removePreferencesContaining("tickets/search")
            fragment.handleBackPressed()
        } ?: run {
            PrefsUtil.removePreferencesContaining("tickets/search")
            fragment.handleBackPressed()
        }
    }
}
