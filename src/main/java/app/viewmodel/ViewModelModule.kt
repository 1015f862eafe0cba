/*
 * Registers the login, registration and OTP view models as Koin factories, so each injection
 * creates a fresh instance.
 */
package app.viewmodel

import com.valdevel.feature_user.ui.login.LoginViewModel
import com.valdevel.feature_user.ui.otp.OtpViewModel
import com.valdevel.feature_user.ui.registration.RegistrationViewModel
import org.koin.core.module.Module

/**
 * View model module.
 */
object ViewModelModule : Function1<Module, Unit> {
    override fun invoke(registry: Module) {
        with(registry) {
            factory<LoginViewModel>(definition = ViewModelFactory.LOGIN)
            factory<RegistrationViewModel>(definition = ViewModelFactory.REGISTRATION)
            factory<OtpViewModel>(definition = ViewModelFactory.OTP)
        }
    }
}
