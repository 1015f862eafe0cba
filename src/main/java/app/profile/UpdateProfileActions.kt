package app.profile

import com.valdevel.feature_user.ui.profile.UpdateProfileFragment

/**
 * Click handlers of [UpdateProfileFragment].
 *
 * [actionId] selects the handler: 0 and 1 call [UpdateProfileFragment.submitProfile],
 * any other value starts [FetchProfileAction] on the fragment's view model.
 */
class UpdateProfileActions(
    private val fragment: UpdateProfileFragment,
    private val actionId: Int,
) : (() -> Unit) {
    override fun invoke() {
        // Values 2 and above all run the same fetch; the separate 2 branch behaves exactly like
        // else.
        when (actionId) {
            0, 1 -> fragment.submitProfile()
            2 -> {
                // The view model is read at click time, so the fragment must still hold one then.
                val viewModel = fragment.profileViewModel
                viewModel.launchSafe(ProfileFetcher(null, viewModel))
            }
            else -> {
                val viewModel = fragment.profileViewModel
                viewModel.launchSafe(ProfileFetcher(null, viewModel))
            }
        }
    }
}
