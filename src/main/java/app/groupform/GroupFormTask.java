/*
 * Runnable run with an action code by the group form fragment: 0 removes the post-render runnable
 * from its handler and loads external data. Any other value removes the map-ready runnable from
 * its handler and, when the external data view model is unsaved and has elements, observes their
 * state through StateHandlerRef code 4 and launches a flush for the viewer form's id.
 */
package app.groupform;

import app.externaldata.ExternalDataFlusher;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;

public final class GroupFormTask implements Runnable {
    public final int action;
    public final GroupFormFragment fragment;

    /**
     * The action code is fixed per instance; only 0 has its own branch.
     */
    public GroupFormTask(GroupFormFragment groupFormFragment, int action) {
        this.action = action;
        this.fragment = groupFormFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        GroupFormFragment groupFormFragment = this.fragment;
        switch (action) {
            case 0:
                Runnable runnable = groupFormFragment.getPostRenderRunnable();
                if (runnable != null) {
                    groupFormFragment.getPostRenderHandler().removeCallbacks(runnable);
                }
                groupFormFragment.loadExternalData();
                return;
            default:
                Runnable groupFormTask = groupFormFragment.getMapReadyRunnable();
                if (groupFormTask != null) {
                    groupFormFragment.getMapReadyPending().removeCallbacks(groupFormTask);
                }
                // Skipped entirely when the data is saved or no elements exist, so no observer is
                // added.
                if (!groupFormFragment.getExternalDataViewModel().isSaved && groupFormFragment.getExternalDataViewModel().elements.size() > 0) {
                    groupFormFragment.getExternalDataViewModel().elementsState.observe(groupFormFragment, state -> new StateHandlerRef(groupFormFragment, 4).invoke((app.state.BaseActionHolder) state));
                    FormBuilderDomainDao formBuilderDomainDao = groupFormFragment.getViewerDao();
                    // Without a viewer form, the flush runs for form id -1.
                    int formId = formBuilderDomainDao == null ? -1 : formBuilderDomainDao.getFormId();
                    ExternalDataViewModel externalDataViewModel = groupFormFragment.getExternalDataViewModel();
                    externalDataViewModel.getClass();
                    externalDataViewModel.launchSafe(new ExternalDataFlusher(externalDataViewModel, formId));
                    return;
                }
                return;
        }
    }
}
