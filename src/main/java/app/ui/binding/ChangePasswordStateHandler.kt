/*
 * Maps each change-password request state to a UI reaction on the fragment. Loading shows the
 * banner, and every other handled state hides it first. Each sheet gets a FragmentCallback whose
 * action code picks what its button does.
 */
package app.ui.binding

import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.feature_user.R
import com.valdevel.feature_user.ui.changePassword.ChangePasswordFragment

// Reacts to the change-password request state: shows progress, the result sheet,
// or an error / no-connection sheet.
class ChangePasswordStateHandler(private val fragment: ChangePasswordFragment) : Function1<BaseActionHolder, Unit> {
    /**
     * Any state type not matched below is ignored, leaving the banner as it was.
     */
    override fun invoke(p1: BaseActionHolder) {
        if (p1 is LoadingState) {
            fragment.showBanner()
        } else if (p1 is ValueHolder<*>) {
            fragment.hideBanner()
            // The value must be a Boolean or this cast throws; true is success, false shows a
            // generic error.
            if (p1.value as Boolean) {
                // Set before the success sheet appears; its action 0 later calls hideLoading.
                fragment.submitPending = true
                fragment.showErrorSheetWithAction(R.drawable.img_action_success, fragment.getString(R.string.congrats),
                    "${fragment.getString(R.string.reset_password)} ${fragment.getString(R.string.success)}",
                    fragment.getString(R.string.close), FragmentCallback(fragment, 0))
            } else {
                // Actions 1, 2 and 3 all rerun validateAndSubmit, so each failure sheet acts as a
                // retry.
                fragment.showThrowableError(Throwable(fragment.getString(R.string.error_message_something_went_wrong_please_try_again)), FragmentCallback(fragment, 1))
            }
        } else if (p1 is ErrorEvent) {
            fragment.hideBanner()
            fragment.showErrorMessage(null, FragmentCallback(fragment, 2))
        } else if (p1 is EmptyState) {
            fragment.hideBanner()
            fragment.showNoInternetSheet(FragmentCallback(fragment, 3))
        }
    }
}
