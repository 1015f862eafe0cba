/*
 * Orders ElementDomainDao items by ascending sort order. Integer.compare avoids the overflow that
 * subtracting the two values could cause, and any other element type throws ClassCastException.
 */
package app.formbuilder.ui;

import com.valdevel.domain_form_builder.data.ElementDomainDao;

import java.util.Comparator;


public final class SortOrderComparator implements Comparator {
	@Override
	public final int compare(Object first,Object second){
		ElementDomainDao item1;
		item1=((ElementDomainDao)(first));
		ElementDomainDao item2;
		item2=((ElementDomainDao)(second));
		return Integer.compare(item1.getSortOrder(),item2.getSortOrder());
	}
}
