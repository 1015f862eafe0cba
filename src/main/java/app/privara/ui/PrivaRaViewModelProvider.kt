/*
 * Defers the lookup: each invoke passes the stored owner, qualifier and parameter definition to
 * HeaderFactory.getViewModel, with PrivaRaViewModel as the class. The result is typed Any, so
 * callers must cast it.
 */
package app.privara.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the PrivaRaViewModel.
 */
class PrivaRaViewModelProvider (
	private val owner: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parametersDefinition: ParametersDefinition?
) : Function0<Any> {
	override fun invoke(): Any {
		return HeaderFactory.getViewModel(owner, qualifier, PrivaRaViewModel::class, parametersDefinition)
	}
}
