/*
 * Defers the lookup: each invoke passes the stored host, qualifier and both parameter definitions
 * to SessionStore.getViewModel, with ProfileViewModel placed between the two definitions. The
 * result is typed Any, so callers must cast it.
 */
package app.privara.ui

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the ProfileViewModel.
 */
class ProfileViewModelProvider(
	private val host: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parametersDefinition: ParametersDefinition?,
	private val parameters: ParametersDefinition?
) : Function0<Any> {
	override fun invoke(): Any {
		return SessionStore.getViewModel(host, qualifier, parametersDefinition, ProfileViewModel::class, parameters)
	}
}
