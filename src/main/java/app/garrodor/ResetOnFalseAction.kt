/*
 * Navigates home when the shared flag is true. Otherwise it clears submitted and navigateBack and
 * observes options again.
 */
package app.garrodor

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import kotlin.jvm.internal.Ref

class ResetOnFalseAction(private val saved: Ref.BooleanRef, private val fragment: CreateMyRequestFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (saved.element) {
            fragment.navigateToHome()
        } else {
            fragment.submitted = false
            fragment.navigateBack = false
            fragment.observeOptions()
        }
    }
}
