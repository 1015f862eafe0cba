package app.market

import androidx.fragment.app.Fragment
import id.fendador.miterio.ui.MiteRioViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MarketViewModelInitializer(private val owner: Fragment, private val qualifier: KoinQualifier?, private val extrasProducer: (() -> Any?)?) : () -> MiteRioViewModel {
    /**
     * Resolves a MiteRioViewModel for the owner, passing the optional qualifier and the extras
     * producer through.
     */
    override fun invoke(): MiteRioViewModel = owner.getViewModel(qualifier)

}
