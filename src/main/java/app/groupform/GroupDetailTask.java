/*
 * Runnable run with an action code by the group detail fragment: 0 removes the pending download
 * callback from the main handler and starts observing external data. Any other value removes the
 * pending preview callback from the secondary handler and, if the external data view model holds
 * unsaved elements, observes their state and launches a flush for the current form id.
 */
package app.groupform;

import app.externaldata.ExternalDataFlusher;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel;
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment;

public final class GroupDetailTask implements Runnable {
    public final int action;
    public final GroupDetailFragment fragment;

    /**
     * The action is fixed at construction, so one task object always takes the same branch.
     */
    public GroupDetailTask(GroupDetailFragment groupDetailFragment, int action) {
        this.action = action;
        this.fragment = groupDetailFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        GroupDetailFragment groupDetailFragment = this.fragment;
        switch (action) {
            case 0:
                Runnable runnable = groupDetailFragment.getPendingDownloadCallback();
                if (runnable != null) {
                    groupDetailFragment.getMainHandler().removeCallbacks(runnable);
                }
                groupDetailFragment.observeExternalData();
                return;
            default:
                Runnable groupDetailTask = groupDetailFragment.getPendingPreviewCallback();
                if (groupDetailTask != null) {
                    groupDetailFragment.getSecondaryHandler().removeCallbacks(groupDetailTask);
                }
                // Nothing is observed or flushed when the data is already saved or there are no
                // elements.
                if (!groupDetailFragment.getExternalDataViewModel().isSaved && groupDetailFragment.getExternalDataViewModel().elements.size() > 0) {
                    // Each state is handed to StateHandlerRef with code 1, bound to the fragment's
                    // lifecycle.
                    groupDetailFragment.getExternalDataViewModel().elementsState.observe(groupDetailFragment, state -> new StateHandlerRef(groupDetailFragment, 1).invoke((app.state.BaseActionHolder) state));
                    FormBuilderDomainDao formBuilderDomainDao = groupDetailFragment.getFormDao();
                    // A missing form flushes with form id -1.
                    int formId = formBuilderDomainDao == null ? -1 : formBuilderDomainDao.getFormId();
                    ExternalDataViewModel externalDataViewModel = groupDetailFragment.getExternalDataViewModel();
                    externalDataViewModel.getClass();
                    externalDataViewModel.launchSafe(new ExternalDataFlusher(externalDataViewModel, formId));
                    return;
                }
                return;
        }
    }
}
