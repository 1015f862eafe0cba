/*
 * Captures the type ArrayList<TicketDomainDao> so that Gson can deserialize a JSON array into it.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.google.gson.reflect.TypeToken

internal class TicketListTypeToken : TypeToken<ArrayList<TicketDomainDao>>()
