/*
 * Orders CategoryDomainDao items by OPD name using Kotlin's compareValues, where a null name sorts
 * before any non-null name.
 */
package app.garrodor.ui2;

import kotlin.comparisons.ComparisonsKt;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import java.util.Comparator;

public final class OpdNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(
                ((CategoryDomainDao) o1).getOpdName(),
                ((CategoryDomainDao) o2).getOpdName());

    }
}
