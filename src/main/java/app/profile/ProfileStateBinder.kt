/*
 * Observes profileResult on a fragment, toggling its banner, then launches the profile load that
 * feeds that same LiveData.
 */
package app.profile

import com.valdevel.component_base_feature.BaseAppFragment
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.loading.setNoInternet
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.errors.ErrorMessages
import app.wiring.DependencyPair

object ProfileStateBinder {

    /**
     * onDone runs after success, empty results and any error other than session expiry. A
     * session-expired error hands off to the fragment instead.
     */
    fun observeState(
        fragment: BaseAppFragment,
        model: ProfileViewModel,
        onDone: () -> Unit
    ) {
        // This is a constant true, so every error goes through the session check below.
        val retryOnError = true
        model.profileResult.observe(fragment) { state ->
            when (state) {
                is LoadingState -> fragment.showBanner()
                is ValueHolder<*> -> {
                    fragment.hideBanner()
                    onDone()
                }
                is ErrorEvent -> {
                    fragment.hideBanner()
                    if (retryOnError) {
                        val t = state.throwable
                        // The match is exact and case-sensitive against the message from
                        // ErrorMessages. A throwable with a null message falls through to onDone.
                        if (t != null && t.message.equals(ErrorMessages.sessionExpiredError(), ignoreCase = false)) {
                            fragment.handleSessionExpired()
                        } else {
                            onDone()
                        }
                    }
                }
                is EmptyState -> {
                    fragment.hideBanner()
                    onDone()
                }
            }
        }

        // The observer is registered first, and the load's result is posted back into
        // profileResult so that the observer above reacts to it.
        model.launchSafe {
            when (val result = (model.userUseCase as DependencyPair).membershipUserSync.loadProfile()) {
                is Success -> model.profileResult.postValue(ValueHolder(result.data))
                is Failure -> model.profileResult.postValue(ErrorEvent(result.httpError.throwable))
                is NoConnection -> model.profileResult.setNoInternet()
            }
        }
    }
}
