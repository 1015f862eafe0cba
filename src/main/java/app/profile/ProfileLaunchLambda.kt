/*
 * When invoked, starts LogoutCleanupAction in the view model's scope on the IO dispatcher and
 * returns without waiting for it to finish.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileLaunchLambda(private val viewModel: ProfileViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = LogoutCleanupAction(viewModel))
    }
}
