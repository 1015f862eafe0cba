package app.form.upload

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao

/**
 * Type token for a list of [TicketHistoryDomainDao].
 */
class TicketHistoryListType : TypeToken<List<TicketHistoryDomainDao>>()
