package app.market

import androidx.lifecycle.t1_2
import id.fendador.miterio.ui.MiteRioViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import viewmodel.resolveViewModel

class MarketViewModelInitializer(private val owner: t1_2, private val qualifier: KoinQualifier?, private val extrasProducer: () -> Any?) : () -> Any?{
    /**
     * Resolves a MiteRioViewModel for the owner, passing the optional qualifier and the extras
     * producer through.
     */
    override fun invoke(): Any? = resolveViewModel(owner, qualifier, MiteRioViewModel::class,extrasProducer)

}
