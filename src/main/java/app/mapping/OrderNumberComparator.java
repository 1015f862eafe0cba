package app.mapping;

import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders MiteRioServiceDomainDao items by order number; any other element type throws
 * ClassCastException.
 */
public final class OrderNumberComparator implements Comparator {
	@Override
	public final int compare(Object first,Object second){
		MiteRioServiceDomainDao item1;
		item1=((MiteRioServiceDomainDao)(first));
		MiteRioServiceDomainDao item2;
		item2=((MiteRioServiceDomainDao)(second));
		return ComparisonsKt.compareValues(item1.getOrderNumber(),item2.getOrderNumber());
	}
}
