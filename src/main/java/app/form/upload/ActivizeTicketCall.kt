/*
 * A TicketRepository extension that calls the activize-ticket endpoint inside the repository's
 * execute wrapper. It builds the auth headers from the stored token and converts the API response
 * with toResult.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.config2.PrefsUtil
import app.firestore.HeaderFactory
import app.text.StringUtils
import common.result.Result2
import ticket.TicketApi
import ticket.toResult

/** Marks ticket [ticketId] active as its detail opens (DetailMyRequestBooleanLambda); a BooleanDomainDao. */
suspend fun TicketRepository.activizeTicket(ticketId: Int): Result2 = execute {
    val token = PrefsUtil.getPreference("5v4629NQhg")
    // An empty or missing stored token passes null, which makes the header "CTL-BEARER null".
    // Otherwise the stored value is decoded first and then used.
    val auth = HeaderFactory.createHeaders(if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false))
    toResult(apiService.activizeTicket(TicketApi.activizeTicketUrl, auth, ticketId))
}
