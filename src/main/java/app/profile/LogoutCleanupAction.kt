/*
 * Clears every profile repository table and, only after that returns, posts ValueHolder(true) to
 * logoutResult, so observers learn of logout after the wipe.
 */
package app.profile

import app.state.ValueHolder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class LogoutCleanupAction(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileRepository.value.clearAllTables()
        viewModel.logoutResult.postValue(ValueHolder(true))
    }
}
