/*
 * Handles back press when the shared flag is set and the fragment has a createTicket; otherwise it
 * submits the form. The flag is read at invocation time, not at construction.
 */
package app.garrodor

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import kotlin.jvm.internal.Ref

class FlagSaveAction(private val saved: Ref.BooleanRef, private val fragment: CreateMyRequestFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (saved.element && fragment.createTicket != null) {
            fragment.handleBackPressed()
        } else {
            fragment.submitForm()
        }
    }
}
