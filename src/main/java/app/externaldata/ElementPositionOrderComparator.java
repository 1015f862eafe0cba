package app.externaldata;

import com.valdevel.domain_form_builder.data.ElementPrivaRaDomainDao;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts ascending by getPosisi, same as ElementPositionComparator; both arguments must be
 * ElementPrivaRaDomainDao.
 */
final public class ElementPositionOrderComparator implements Comparator {
    // Bandingkan elemen berdasarkan posisinya
    @Override
    public final int compare(Object p0, Object p1) {
        return ComparisonsKt.compareValues(
                ((ElementPrivaRaDomainDao) p0).getPosisi(),
                ((ElementPrivaRaDomainDao) p1).getPosisi()
        );
    }
}
