package com.valdevel.feature_user.ui.registration

import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.wiring.UserRepository
import com.valdevel.component_base_feature.BaseViewModel
import kotlin.coroutines.CoroutineContext

class RegistrationViewModel(
    private val userUseCase: UserRepository
) : BaseViewModel() {

    /**
     * Each result is null on success and error text on failure; postValue allows the background
     * coroutine to deliver it.
     */
    val gmailRegisterResult = LiveEventSource<String?>()
    val registerResult = LiveEventSource<String?>()

    fun gmailRegisterImpl(phone: String, email: String?, name: String, password: String) {
        launch {
            gmailRegisterResult.postValue(userUseCase.registerWithGmail(phone, email, name, password))
        }
    }

    fun registerImpl(phone: String, email: String, name: String, password: String) {
        launch {
            registerResult.postValue(userUseCase.register(phone, email, name, password))
        }
    }

    /**
     * Registration calls run on the context returned by CoroutineContexts().getDefaultContext().
     */
    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()
}
