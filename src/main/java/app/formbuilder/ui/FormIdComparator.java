/*
 * Orders FormBuilderDomainDao objects by getFormId through compareValues, which puts null ids
 * first; any other argument type throws ClassCastException.
 */
package app.formbuilder.ui;

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FormIdComparator implements Comparator {
    @Override
    public int compare(Object obj0, Object obj1) {
        return ComparisonsKt.compareValues(((FormBuilderDomainDao) obj0).getFormId(), ((FormBuilderDomainDao) obj1).getFormId());
    }
}
