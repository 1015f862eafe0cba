/*
 * Serves as the Koin definition for the three user-flow view models, choosing one by an integer
 * kind. Each view model's one dependency comes from the scope.
 */
package app.viewmodel

import com.valdevel.feature_user.ui.login.LoginViewModel
import com.valdevel.feature_user.ui.otp.OtpViewModel
import com.valdevel.feature_user.ui.registration.RegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ViewModel factory; kind selects which view model is created.
 */
internal class ViewModelFactory<T>(private val kind: Int) : Function2<Scope, ParametersHolder, T> {

    /**
     * The when yields a shared supertype, so the cast to T holds only when kind matches T as in
     * the companion instances.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameter: ParametersHolder): T = when (kind) {
        0 -> com.valdevel.feature_user.ui.login.LoginViewModel(scope.get())
        1 -> com.valdevel.feature_user.ui.registration.RegistrationViewModel(scope.get())
        else -> com.valdevel.feature_user.ui.otp.OtpViewModel(scope.get())
    } as T

    companion object {
        val LOGIN = ViewModelFactory<LoginViewModel>(0)
        val REGISTRATION = ViewModelFactory<RegistrationViewModel>(1)
        val OTP = ViewModelFactory<OtpViewModel>(2)
    }
}
