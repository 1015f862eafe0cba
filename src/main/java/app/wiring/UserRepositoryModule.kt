package app.wiring

import app.api.MembershipUserSync
import app.api.UserApiService
import org.koin.core.module.Module

/**
 * Binds the account use case the login, OTP, registration and profile view models take: the
 * membership sync (primary) paired with the user API (secondary), both over the AuthService.
 */
fun userRepositoryModule(module: Module) {
    module.factory<UserRepository> { DependencyPair(MembershipUserSync(get()), UserApiService(get())) }
}
