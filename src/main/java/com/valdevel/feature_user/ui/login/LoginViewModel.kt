package com.valdevel.feature_user.ui.login

import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.resources4.StringResources
import app.state.ErrorEvent
import app.state.ValueHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import app.text.StringUtils
import app.wiring.DependencyPair
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.wiring.UserRepository
import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.core.ValdevelApp
import kotlin.coroutines.CoroutineContext

/**
 * LiveEventSource streams through which the login screens get results and errors.
 */
open class LoginViewModel(val userUseCase: UserRepository) : BaseViewModel(){

    val errorResult = LiveEventSource<Any>()
    val loginResult = LiveEventSource<Any>()
    val sendOtpResult = LiveEventSource<Any>()
    val resetResult = LiveEventSource<Any>()
    val requestEmailNotificationResult = LiveEventSource<Any>()

    /**
     * Asks the server to send a code to [email] on channel [senderType] (2: email). Registration
     * reads the answer: true means the address already has an account and got a code; "User is
     * not registered" means it is free to register.
     */
    fun requestEmailNotification(email: String?, senderType: Int) {
        launchSafe {
            StringUtils.showLoading(requestEmailNotificationResult)
            when (val response = (userUseCase as DependencyPair).userApiService.fetchPage(email ?: "", senderType)) {
                is Success -> requestEmailNotificationResult.postValue(ValueHolder(response.data as Boolean))
                is Failure -> requestEmailNotificationResult.postValue(ErrorEvent(response.httpError.throwable))
                is NoConnection -> StringUtils.showNoConnection(requestEmailNotificationResult)
            }
        }
    }

    /** The login screens' view is gone: the calls it started are stopped. */
    fun onDestroyView() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().getDefaultContext()
    }

    companion object {
        /**
         * Posts a fixed, localized "something went wrong" error wrapped in a Throwable to
         * errorResult.
         */
        fun LoginViewModel.postGenericError() {
            val errorMessage= ValdevelApp.application.getString(StringResources.error_message_something_went_wrong_please_try_again)



            errorResult.postValue(ErrorEvent(Throwable(errorMessage)))
        }

    }

}
