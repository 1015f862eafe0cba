/*
 * Runs as a suspend block that reads the profile through the use case's membershipUserSync and
 * posts each outcome to profileResult.
 */
package app.profile

import app.loading.setLoading
import app.loading.setNoInternet
import app.state.ErrorEvent
import app.state.ValueHolder
import app.wiring.DependencyPair
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

/**
 * Loads the current user (UserDomainDao) into profileResult: loading first, then the user, the
 * error or no connection. [scope] is not used.
 */
class ProfileFetcher(private val scope: Any?, private val viewModel: ProfileViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.profileResult.setLoading()
        // The cast needs userUseCase to be a DependencyPair. Any other type throws
        // ClassCastException after the loading state is posted and before any result is.
        when (val result = (viewModel.userUseCase as DependencyPair).membershipUserSync.loadProfile()) {
            is Success -> viewModel.profileResult.postValue(ValueHolder(result.data))
            is Failure -> viewModel.profileResult.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> viewModel.profileResult.setNoInternet()
        }
    }
}
