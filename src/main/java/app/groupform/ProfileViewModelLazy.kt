package app.groupform

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Lazily resolves a ProfileViewModel from the given Koin scope; each invoke performs a fresh
 * lookup, so callers wanting one instance must cache the result themselves.
 */
class ProfileViewModelLazy(
    private val owner: Scope,
    private val qualifier: Qualifier?,
    private val ownerProducer: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : Function0<ProfileViewModel> {
    override fun invoke(): ProfileViewModel {
        return owner.getViewModel(qualifier, ownerProducer, ProfileViewModel::class, parameters)
    }
}
