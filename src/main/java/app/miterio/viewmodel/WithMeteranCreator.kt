/*
 * Compares only the id fields in ascending order, so items with equal ids compare as equal.
 */
package app.miterio.viewmodel

import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

/** Orders the CCTV cameras by id, the order the feed defines them in. */
class WithMeteranCreator : Comparator<MiteRioCommonDomainDao> {
    override fun compare(first: MiteRioCommonDomainDao, second: MiteRioCommonDomainDao) = first.id.compareTo(second.id)
}
