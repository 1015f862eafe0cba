/*
 * Turns each history entry of a chain ticket into a domain history record, appending to the
 * caller's list in source order. The constructor arguments are positional, so their order must
 * follow the domain class parameters.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.data.ChainTicketDao
import co.id.valdevel.domain_garrodor.data.ChainTicketHistoryDomainDao

class ChainHistoryMapping(
  private val chainTicketDao: ChainTicketDao,
  private val histories: ArrayList<ChainTicketHistoryDomainDao>) {
  operator fun invoke() {
    for (d in chainTicketDao.chainTicketHistory) {
      val chain = ChainTicketHistoryDomainDao(d.ticketNumber, d.categoryName,
        d.ticketId, d.ticketCategoryId, d.description,
        d.status, d.createdBy, d.createdAt,
        d.updatedAt, d.endProgressAt)
      histories.add(chain)
    }
  }
}
