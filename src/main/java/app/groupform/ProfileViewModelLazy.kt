/*
 * Supplies a ProfileViewModel on demand through Koin. Each invoke builds the owner from the
 * producer, wraps the class, qualifier, parameters, store owner and state registry in a
 * ViewModelParameter, then asks a ViewModelProvider for the instance.
 */
package app.groupform

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ProfileViewModelLazy(
    private val owner: Scope,
    private val qualifier: Qualifier?,
    private val ownerProducer: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : Function0<ProfileViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ProfileViewModel {
        // Koin 3.2's form of Scope.getViewModel: the view model store of the owner, built by this scope.
        val vmOwner = ownerProducer()
        val parameter = ViewModelParameter(ProfileViewModel::class, qualifier, null, parameters, vmOwner.storeOwner, vmOwner.stateRegistry)
        // The provider keeps one instance per store, so repeated calls return the same view model
        // while the store lives.
        return ViewModelProvider(vmOwner.storeOwner, owner.pickFactory(parameter)).get(ProfileViewModel::class.java)
    }
}
