/*
 * Builds a new list of id and name pairs from the ticket's penanggungJawab entries and assigns it
 * to the domain ticket. Each call therefore replaces the earlier responsibility list instead of
 * adding to it.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.data.TicketDao
import co.id.valdevel.domain_garrodor.data.PenanggungJawabDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao

class ResponsibilityMapping(private val ticketDao: TicketDao, private val ticketDomainDao: TicketDomainDao) {
  operator fun invoke() {
    val list = ArrayList<PenanggungJawabDomainDao>()
    for (d in ticketDao.penanggungJawab) {
      list.add(PenanggungJawabDomainDao(d.id, d.name))
    }
    ticketDomainDao.responsibility = list
  }
}
