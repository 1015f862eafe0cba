/*
 * Orders ElementPrivaRaDomainDao objects ascending by getPosisi using Kotlin's compareValues,
 * which puts a null position before any non-null one; any other argument type fails the cast.
 */
package app.externaldata;

import com.valdevel.domain_form_builder.data.ElementPrivaRaDomainDao;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final public class ElementPositionComparator implements Comparator {
    // Bandingkan elemen berdasarkan posisinya
    @Override
    public int compare(Object p0, Object p1) {
        return ComparisonsKt.compareValues(
                ((ElementPrivaRaDomainDao) p0).getPosisi(),
                ((ElementPrivaRaDomainDao) p1).getPosisi()
        );
    }
}
