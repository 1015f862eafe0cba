/*
 * Maps each forwardBy entry of a ticket into a disposition record, passing id, dinas, jabatan,
 * name and categoryDisposition positionally. The records are appended to the caller's list in
 * source order.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.data.TicketDao
import co.id.valdevel.domain_garrodor.data.DispositionByDomainDao

class ForwardByMapping(
  private val ticketDao: TicketDao,
  private val dispositions: ArrayList<DispositionByDomainDao>) {
  operator fun invoke() {
    for (d in ticketDao.forwardBy) {
      val dispositionByDomainDao = DispositionByDomainDao(d.id, d.dinas,
        d.jabatan, d.name, d.categoryDisposition)
      dispositions.add(dispositionByDomainDao)
    }
  }
}
