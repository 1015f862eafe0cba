/*
 * Gives the OTP screen a repository and three event sources, one each for the send, verify and
 * WhatsApp-type results, with coroutines run on the default context.
 */
package com.valdevel.feature_user.ui.otp

import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext
import app.wiring.UserRepository

class OtpViewModel(val userUseCase: UserRepository) : BaseViewModel() {
    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()

    val sendOtpResult = LiveEventSource<Any>()
    val verifyOtpResult = LiveEventSource<Any>()
    val waTypeResult = LiveEventSource<Any>()
}
