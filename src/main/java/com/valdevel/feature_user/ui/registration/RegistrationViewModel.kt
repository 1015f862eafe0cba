/*
 * Starts the registration requests for the registration fragments and exposes one result source
 * for each. gmailRegisterImpl runs RegisterCoroutine and registerImpl runs SendOtpCoroutine, both
 * through launchSafe in the context from provideContext.
 */
package com.valdevel.feature_user.ui.registration

import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.wiring.UserRepository
import com.valdevel.component_base_feature.BaseViewModel
import kotlin.coroutines.CoroutineContext
import registration.RegisterCoroutine
import registration.SendOtpCoroutine

class RegistrationViewModel(
    val userUseCase: UserRepository
) : BaseViewModel() {

    val gmailRegisterResult = LiveEventSource<Any?>()
    val registerResult = LiveEventSource<Any?>()

    fun gmailRegisterImpl(phone: String, email: String?, name: String, password: String) {
        // A null email is passed on as an empty string.
        launchSafe { RegisterCoroutine(this, phone, email ?: "", name, password).execute() }
    }

    fun registerImpl(phone: String, email: String, name: String, password: String) {
        launchSafe { SendOtpCoroutine(this, phone, email, name, password).execute() }
    }

    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()
}
