package app.garrodor.navigation

import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment

/**
 * Confirms the selection on the chain services screen. Kinds 0 and 1 always handle a selection;
 * other kinds first check that a position is selected.
 */
class ChainServicesAction(
        private val fragment: ChainServicesFragment,
        private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.observeTicket()
                    1 -> fragment.observeTicket()
                else -> if (fragment.ticketId < 0) {
                    fragment.renderCategories()
                } else {
                    fragment.observeTicket()
                }
            }
        }
}
