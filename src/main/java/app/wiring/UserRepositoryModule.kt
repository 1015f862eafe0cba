package app.wiring

import app.api.MembershipUserSync
import app.api.UserApiService
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Binds the account use case the login, OTP, registration and profile view models take (the
 * membership sync as primary, the user API as secondary, both over the AuthService), and the
 * profile view model, which no module fragment of the tree registers.
 */
fun userRepositoryModule(module: Module) {
    module.factory<UserRepository> { DependencyPair(MembershipUserSync(get()), UserApiService(get())) }
    module.viewModel { ProfileViewModel(get()) }
}
