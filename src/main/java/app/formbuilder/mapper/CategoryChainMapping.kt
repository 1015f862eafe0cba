/*
 * Copies every category chain entry of a chain ticket into a domain object and appends it to the
 * caller's list without clearing it. Fields are passed positionally in constructor order.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.data.ChainTicketDao
import co.id.valdevel.domain_garrodor.data.ChainCategoryDomainDao

class CategoryChainMapping(
  private val chainTicketDao: ChainTicketDao,
  private val chainCategories: ArrayList<ChainCategoryDomainDao>) {
  operator fun invoke() {
    for (d in chainTicketDao.categoryChain) {
      val chain = ChainCategoryDomainDao(d.ticketCategoryId,
        d.kabupatenKotaId, d.opdKabupatenKotaId, d.categoryName, d.opdName,
        d.description, d.position)
      chainCategories.add(chain)
    }
  }
}
