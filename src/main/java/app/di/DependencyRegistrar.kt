/*
 * Koin setup applied as a function. invoke adds a UserRepository factory and the ProfileViewModel
 * definition to whichever module is passed in.
 */
package app.di

import app.api.MembershipUserSync
import app.api.UserApiService
import app.wiring.DependencyPair
import app.wiring.UserRepository
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Binds the account use case the login, OTP, registration and profile view models take (the
 * membership sync as primary, the user API as secondary, both over the AuthService), and the
 * profile view model, which no other module registers.
 */
object DependencyRegistrar : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registered as a factory, so every injection builds a new DependencyPair with new
        // MembershipUserSync and UserApiService objects.
        module.factory<UserRepository> { DependencyPair(MembershipUserSync(get()), UserApiService(get())) }
        module.viewModel { ProfileViewModel(get()) }
    }
}
