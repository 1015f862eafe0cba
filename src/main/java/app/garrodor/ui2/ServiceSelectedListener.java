/*
 * Reacts to a spinner selection on the create-request screen. It first resets the fragment's
 * selection, then stores the chosen category in the fragment's selectedCategory field and fills
 * the description and closed-hours notice on the fragment's binding. For qualifying service types
 * it also observes the service view model's events and launches a load keyed by the category id.
 * The services list must line up index for index with the spinner's items; position 0 is never
 * read as a category.
 */
package app.garrodor.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.resources6.StringIds;
import ticket.TicketApi;
import app.text.StringUtils;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;


import id.fendador.miterio.ui.dukcapil.DukcapilCreateRequestServicesFragment;

import java.util.ArrayList;

import com.valdevel.feature_common.ui.operational.DradaNexViewModel;
import dradanex.ui.LoadDradaNexLambda;



public final class ServiceSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ArrayList<CategoryDomainDao> services;
    public final DukcapilCreateRequestServicesFragment fragment;

    public ServiceSelectedListener(DukcapilCreateRequestServicesFragment fragment, ArrayList<CategoryDomainDao> dao) {
        this.services = dao;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The reset runs for every selection, including position 0, which sets no new category.
        fragment.resetSelectedCategory();
        if (position > 0) {
            this.fragment.selectedCategory = this.services.get(position);
            CategoryDomainDao dao = this.fragment.selectedCategory;
            if (dao != null) {
                String desc = dao.getDescription();
                // The estimate is appended after a blank line. For example, description "A" with
                // estimation 3 becomes "A", an empty line, then the formatted estimation text. An
                // empty description gets only the estimation text.
                if (dao.getEstimation() > 0){
                    if (!TextUtils.isEmpty(desc)){
                        desc = StringUtils.concat(desc, "\n\n");
                    }
                    desc = StringUtils.concat(desc, fragment.getString(StringIds.complete_estimation, dao.getEstimation()));
                }
                // When desc stays empty, the description view is left as it was.
                if (!TextUtils.isEmpty(desc)) {
                    fragment.getBinding().tvServiceDesc.setText(desc);
                    fragment.getBinding().tvServiceDesc.setVisibility(View.VISIBLE);
                }

                // check operational hour
                int tipeLayanan = dao.getTipeLayanan();
                // Only types up to 1, or exactly 8, get the hours check and the hours load; types
                // 2 to 7 and 9 or more skip both.
                if (!(tipeLayanan > 1) || tipeLayanan == 8) {

                    // operational hour
                    String jamOperasional = TicketApi.emptyServiceMessage;
                    if (StringUtils.equalsText(
                            StringUtils.asString(dao.getJamOperasional()),
                            jamOperasional, true) ||
                            StringUtils.containsText(
                                    StringUtils.asString(dao.getJamOperasional()),
                                    TicketApi.maintenanceMessage, true)
                    ) {
                        String errorNotice = fragment.getString(StringIds.please_check_operational_hour);
                        if (fragment.selectedCategory != null && fragment.selectedCategory.getJenisPendaftaranLayanan() > 0) {
                            errorNotice = fragment.getString(StringIds.please_check_queue_operational_hour);
                        }

                        // RequestSubmitListener checks this view's visibility to block navigation
                        // and show this text instead.
                        fragment.getBinding().tvServiceClosed.setText(dao.getJamOperasional() + ", " + errorNotice);
                        fragment.getBinding().tvServiceClosed.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the notice for open services lets the submit click navigate.
                        fragment.getBinding().tvServiceClosed.setVisibility(View.GONE);
                    }

                    CategoryDomainDao category = this.fragment.selectedCategory;
                    if (category != null) {
                        DradaNexViewModel lazy = this.fragment.getServiceViewModel();
                        // The observer is registered with the fragment as lifecycle owner before
                        // the load starts, so events from this load can reach it.
                        lazy.getEvents().observe(this.fragment, new DukcapilStateObserver(this.fragment, 1));
                        DradaNexViewModel viewModel = lazy;
                        viewModel.launchSafe(new LoadDradaNexLambda(viewModel, category.getId()));
                    }
                }

            }
        }
    }

    /**
     * Nothing is done here, so the current selection and views stay as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
