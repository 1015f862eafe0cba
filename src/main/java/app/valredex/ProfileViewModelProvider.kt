package app.valredex

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import k2.k_2
import keys.a_2
import app.util2.c_2

class ProfileViewModelProvider(
    private val owner: k_2,
    private val qualifier: a_2?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> ProfileViewModel {
    /**
     * Forwards all four arguments to c_2.h, asking for ProfileViewModel.
     */
    override fun invoke(): ProfileViewModel = c_2.h(owner, qualifier, ownerProducer, ProfileViewModel::class, parameters)
}
