/*
 * Handles a result passed back to the request history screen; only kind 4 does anything, and any
 * other kind ignores the result.
 */
package listeners

import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment

/**
 * Results handed back to a screen; 4: the request detail returns its ticket (JSON) and the
 * history's row of that ticket is replaced.
 */
class ResultListener(private val fragment: MyRequestFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (kind == 4) {
            val ticket = ValdevelApp.gson.fromJson(result.toString(), TicketDomainDao::class.java)
            val requests = fragment.viewModel.requests
            // Rows are matched by ticketId. A ticket that is not in the list changes nothing, and
            // only the matching row is redrawn.
            val index = requests.indexOfFirst { (it as? TicketDomainDao)?.ticketId == ticket.ticketId }
            if (index > -1) {
                requests[index] = ticket
                fragment.adapter.notifyItemChanged(index)
            }
        }
    }
}
