/*
 * Holds the repository and the profile, update and logout result events shared by the profile
 * screens, with coroutines run on the default context.
 */
package com.valdevel.feature_user.ui.profile

import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext
import app.profile.CommonDatabaseLazy
import app.wiring.UserRepository
import kotlin.LazyThreadSafetyMode

class ProfileViewModel(
    val userUseCase: UserRepository,
) : BaseViewModel() {
    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()

    /**
     * SYNCHRONIZED makes sure CommonDatabaseLazy runs only once, even when threads race on the
     * first access.
     */
    val profileRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CommonDatabaseLazy(this, null, null))
    val profileResult = LiveEventSource<Any>()
    val updateResult = LiveEventSource<Any>()
    val logoutResult = LiveEventSource<Any>()
}
