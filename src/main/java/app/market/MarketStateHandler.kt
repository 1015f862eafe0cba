package app.market

import id.fendador.miterio.ui.market.MarketFragment
import app.state.BaseActionHolder as ViewState

// kind 0 handles the commodity state, any other kind the market list state
class MarketStateHandler(private val receiver: Any, private val kind: Int) : (Any) -> Unit {
    /**
     * The receiver is cast on every call, so it must be a MarketFragment.
     */
    override fun invoke(p1: Any): Unit = when (kind) {
        0 -> (receiver as MarketFragment).handleCommodityState(p1)
        else -> (receiver as MarketFragment).handleMarketState(p1)
    }
}
