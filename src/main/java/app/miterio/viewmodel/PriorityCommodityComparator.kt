/*
 * Sorts items by where their upper-cased name sits in the fixed list below.
 */
package app.miterio.viewmodel

import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao

/** Orders the staple commodities as the home market list shows them: rice first, LPG last. */
class PriorityCommodityComparator : Comparator<MiteRioCommodityItemDomainDao> {
    private val order = listOf(
        "BERAS MEDIUM", "GULA PASIR LOKAL", "MINYAK CURAH", "DAGING AYAM BROILER",
        "TELUR AYAM BROILER", "BAWANG MERAH", "GARAM HALUS YODIUM", "GAS LPG 3 KG"
    )

    /**
     * A name missing from the list, or a null one, gets -1 from indexOf and so sorts before BERAS
     * MEDIUM. For example, OTHER ranks -1, BERAS MEDIUM 0 and GAS LPG 3 KG 7.
     */
    private fun rank(item: MiteRioCommodityItemDomainDao) = order.indexOf(item.namakomoditas?.uppercase())

    override fun compare(first: MiteRioCommodityItemDomainDao, second: MiteRioCommodityItemDomainDao) =
        rank(first).compareTo(rank(second))
}
