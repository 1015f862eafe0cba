package app.profile

import app.state.ValueHolder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class LogoutCleanupAction(
    private val viewModel: ProfileViewModel
) {

    fun CoroutineScope.run() {
        // The repository call runs before success is posted, so observers see true only after it
        // returns.
        viewModel.profileRepository.value.d()
        viewModel.logoutResult.postValue(ValueHolder(true))
    }
}
