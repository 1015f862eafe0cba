/*
 * On a radio selection change, clears the error shown on the element's title view, then
 * recalculates the form result through ResultCalculator.
 */
package app.formbuilder.ui;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import java.util.ArrayList;
import java.util.List;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LinearLayout container;
    public final ElementDomainDao dao;
    public final FormElementRenderer host;
    public List items;

    public RadioCheckListener(LinearLayout linearLayout, ElementDomainDao dao, FormElementRenderer formElementRenderer, RadioGroup radioGroup, ArrayList arrayList) {
        container = linearLayout;
        this.dao = dao;
        host = formElementRenderer;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every exception is swallowed, so a failure is silent; if clearing the error throws, the
        // recalculation is skipped.
        try {
            // The passed-in layout serves only to find the title view; the recalculation uses the
            // renderer's own container.
            if (container != null) {
                LinearLayout viewGroup = container;
                String tag = FormWidgetUtils.titleKey(dao);
                TextView errorView = viewGroup.findViewWithTag(tag);
                if (errorView != null) {
                    // setError(null) removes any error message and icon; a missing title view is
                    // ignored.
                    errorView.setError(null);
                }
            }

            LinearLayout layout = host.getContainer();
            FormBuilderDomainDao formDao = host.getFormDao();
            ResultCalculator.calculate(dao, layout, formDao);
        } catch (Exception e) {
        }
    }
}
