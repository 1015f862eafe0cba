package app.ui.binding

import com.valdevel.feature_user.ui.changePassword.ChangePasswordFragment

// Action callback for the change-password result sheets: action 0 calls hideLoading,
// every other action calls validateAndSubmit again.
class FragmentCallback(private val fragment: ChangePasswordFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        // Only action 0 closes; actions 1, 2, 3 and any other value all resubmit.
        when (action) {
            0 -> fragment.hideLoading()
            else -> ChangePasswordFragment.validateAndSubmit(fragment)
        }
    }
}
