/*
 * Runs one of two deferred steps for the request detail fragment, chosen by mode. Mode 0 cancels
 * the pending refresh on the delay handler and then submits external data. Any other mode cancels
 * the pending ticket callback on the timeout handler. When unsaved external data elements exist,
 * it also observes their state and starts flushing them for the ticket's form.
 */
package app.detail.lambdas;

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import app.externaldata.ExternalDataFlusher;
import detail.DetailObserver;

public final class DetailDeferredRunnable implements Runnable {

    public final int mode;
    public final DetailMyRequestFragment fragment;

    public DetailDeferredRunnable(DetailMyRequestFragment detailMyRequestFragment, int mode) {
        this.mode = mode;
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DetailMyRequestFragment detailMyRequestFragment = this.fragment;
        switch (i) {
            case 0:
                // Removing the callback first stops the queued refresh from running after the
                // submit.
                Runnable runnable = detailMyRequestFragment.refreshRunnable;
                if (runnable != null) {
                    detailMyRequestFragment.delayHandler.removeCallbacks(runnable);
                }
                detailMyRequestFragment.submitExternalData();
                break;
            default:
                Runnable runnable2 = detailMyRequestFragment.ticketRunnable;
                if (runnable2 != null) {
                    detailMyRequestFragment.timeoutHandler.removeCallbacks(runnable2);
                }
                // The flush runs only if the view model has not saved yet and holds at least one
                // element; otherwise only the timeout is cancelled.
                if (!detailMyRequestFragment.getExternalDataViewModel().isSaved && detailMyRequestFragment.getExternalDataViewModel().elements.size() > 0) {
                    // The observer is registered before the flush is launched, so it is in place
                    // when the flush updates the element state.
                    detailMyRequestFragment.getExternalDataViewModel().elementsState.observe(detailMyRequestFragment, new DetailObserver(detailMyRequestFragment, 1));
                    // ticket is read without a null check, so it must be loaded whenever this path
                    // runs.
                    FormBuilderDomainDao formBuilderResult = detailMyRequestFragment.ticket.getFormBuilderResult();
                    // -1 is passed when the ticket carries no form builder result.
                    int formId = formBuilderResult == null ? -1 : formBuilderResult.getFormId();
                    ExternalDataViewModel externalDataViewModel = detailMyRequestFragment.getExternalDataViewModel();
                    externalDataViewModel.launchSafe(new ExternalDataFlusher(externalDataViewModel, formId));
                    break;
                }
                break;
        }
    }
}
