package app.detail.lambdas

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import k2.k_2
import keys.a_2
import se.c_2

/**
 * Provider that resolves a ProfileViewModel from the given Koin scope each time it is invoked.
 */
class ProfileViewModelFactory(
    val koinScope: k_2,
    val qualifier: a_2,
    val parameters: () -> Any?,
    val ownerProducer: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Parameters and owner are passed as producers, so they are evaluated by c_2.h, not here.
        return c_2.h(this.koinScope, this.qualifier, this.parameters, ProfileViewModel::class, this.ownerProducer)
    }
}
