package app.state

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import keys.KoinQualifier

/**
 * Resolves the [CheckAuthViewModel] for [owner].
 */
class CheckAuthViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier,
    private val parameters: (() -> Any)?
) : () -> CheckAuthViewModel {

    /**
     * The parameters lambda may be null and is passed on unchanged.
     */
    override fun invoke(): CheckAuthViewModel {
        return HeaderFactory.resolveViewModel(owner, qualifier, CheckAuthViewModel::class, parameters)
    }
}
