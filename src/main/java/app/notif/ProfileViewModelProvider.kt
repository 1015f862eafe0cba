/*
 * Supplies a ProfileViewModel when invoked, forwarding the store owner, Koin qualifier, owner
 * producer and parameter producer unchanged to SessionStore.getViewModel.
 */
package app.notif

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as KoinQualifier
import session.SessionStore
import com.valdevel.feature_user.ui.profile.ProfileViewModel

class ProfileViewModelProvider(
	private val scope: ViewModelStoreOwner,
	private val qualifier: KoinQualifier?,
	private val ownerProducer: (() -> Any?)?,
	private val parameters: (() -> Any?)?
) : Function0<ProfileViewModel> {
	override operator fun invoke(): ProfileViewModel {
		return SessionStore.getViewModel(scope, qualifier, ownerProducer, ProfileViewModel::class, parameters)
	}
}
