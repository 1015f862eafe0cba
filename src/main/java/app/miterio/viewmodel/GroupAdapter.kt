/*
 * Compares commodity names ignoring case. A null name becomes the text "null" through the string
 * template, so it sorts as that word.
 */
package app.miterio.viewmodel

import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao

/** Orders a market's full price list by commodity name. */
class GroupAdapter : Comparator<MiteRioCommodityItemDomainDao> {
    override fun compare(first: MiteRioCommodityItemDomainDao, second: MiteRioCommodityItemDomainDao) =
        "${first.namakomoditas}".compareTo("${second.namakomoditas}", true)
}
