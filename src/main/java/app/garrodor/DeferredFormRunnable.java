/*
 * Runnable for the create-request fragment whose mode picks one of two deferred jobs. Mode 0
 * cancels the fragment's pendingRunnable on its handler and submits external data. Any other mode
 * cancels ticketRunnable on the timeout handler and flushes external-data elements that have not
 * been saved.
 */
package app.garrodor;

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

import app.externaldata.ExternalDataFlusher;

public final class DeferredFormRunnable implements Runnable {
    public final CreateMyRequestFragment fragment;

    public final int mode;

    public DeferredFormRunnable(CreateMyRequestFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    public final void run() {
        CreateMyRequestFragment createMyRequestFragment = fragment;
        Runnable runnable1;
        switch (mode) {
            case 0:
                runnable1 = createMyRequestFragment.pendingRunnable;
                if (runnable1 != null) {
                    // The queued runnable is removed before the work runs, so the handler will not
                    // run it again later.
                    createMyRequestFragment.getMainHandler3().removeCallbacks(runnable1);
                }
                createMyRequestFragment.submitExternalData();
                break;
            default:
                runnable1 = createMyRequestFragment.ticketRunnable;
                if (runnable1 != null) {
                    createMyRequestFragment.timeoutHandler.removeCallbacks(runnable1);
                }
                // The flush runs only when the view model is not marked saved and holds at least
                // one element. Otherwise nothing is observed or sent.
                if (!createMyRequestFragment.getExternalDataViewModel().isSaved
                        && createMyRequestFragment.getExternalDataViewModel().elements.size() > 0) {
                    // The state handler with mode 3 observes elementsState before the flush is
                    // launched.
                    createMyRequestFragment.getExternalDataViewModel().elementsState
                            .observe(createMyRequestFragment, new CreateMyRequestStateHandler(createMyRequestFragment, 3));
                    FormBuilderDomainDao formBuilder = createMyRequestFragment.getCreateRequestViewModel().getSavedFormBuilder();
                    // formId falls back to -1 when there is no saved form builder, and that value
                    // is passed unchanged to ExternalDataFlusher.
                    int formId = formBuilder == null ? -1 : formBuilder.getFormId();
                    ExternalDataViewModel viewModel = createMyRequestFragment.getExternalDataViewModel();
                    viewModel.launchSafe(new ExternalDataFlusher(viewModel, formId));
                }
                break;
        }
    }
}
