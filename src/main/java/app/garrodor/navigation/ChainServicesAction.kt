package app.garrodor.navigation

import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment

/**
 * Loads the chain services screen's ticket. Kinds 0 and 1 (the error sheets' retries) always load
 * it; other kinds first check that a ticket id was passed, else show the (empty) follow-up list.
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
