/*
 * Defers the lookup: nothing is resolved until invoke runs, and each run hands the stored owner,
 * qualifier and both parameter definitions to SessionStore.getViewModel. The result is typed Any,
 * so callers must cast it.
 */
package app.privara.ui

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the ExternalDataViewModel.
 */
class ExternalDataViewModelProvider (
	private val host: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parametersDefinition: ParametersDefinition?,
	private val parameters: ParametersDefinition?
) : Function0<Any> {
	override fun invoke(): Any {
		return SessionStore.getViewModel(host, qualifier, parametersDefinition, ExternalDataViewModel::class, parameters)
	}
}
