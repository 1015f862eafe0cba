package app.privara.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Resolves PrivaRaViewModel from the given owner through HeaderFactory, passing the qualifier
 * and parameters producer on uninvoked.
 */
class PrivaRaViewModelProvider2(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier,
    private val parameters: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val viewModelClass = PrivaRaViewModel::class
        val parametersProducer = parameters
        return HeaderFactory.getViewModel(owner, qualifier, viewModelClass, parametersProducer)
    }
}
