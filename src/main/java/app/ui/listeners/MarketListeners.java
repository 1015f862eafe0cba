/*
 * Groups the market screen's retry listener, which on each click chooses between loadMarkets and
 * filterMarkets by the size of the view model's service list.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.market.MarketFragment;

/**
 * The market screen's branch of the merged FragmentClickListener (kind 15), moved here so it
 * builds with its screen.
 */
public final class MarketListeners {
    private MarketListeners() {
    }

    /** FragmentClickListener kind 15. */
    public static final class RetryClick implements View.OnClickListener {
        /**
         * Set only from a MarketFragment, so the cast in onClick always succeeds.
         */
        public final Object target;

        public RetryClick(MarketFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            MarketFragment fragment = (MarketFragment) target;
            // With no services yet, loadMarkets runs; with, say, 5 services, only filterMarkets
            // runs and loadMarkets is skipped.
            if (fragment.getViewModel().getServiceList().size() == 0) {
                fragment.loadMarkets();
            } else {
                fragment.filterMarkets();
            }
        }
    }
}
