/*
 * Orders OpdDomainDao items by getOpdKabupatenKotaName() using Kotlin's compareValues, so a null
 * name sorts before any non-null name.
 */
package app.garrodor.ui;

import kotlin.comparisons.ComparisonsKt;

import co.id.valdevel.domain_garrodor.data.OpdDomainDao;

import java.util.Comparator;

public final class KelurahanSorter implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((OpdDomainDao) first).getOpdKabupatenKotaName(), ((OpdDomainDao) second).getOpdKabupatenKotaName());
    }
}
