package app.groupform;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.domain_form_builder.data.GroupResultDomainDao;
import app.formbuilder.ui.FormResultReader;
import app.resources3.StringResources;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;

import tracking.ClickTracker;

/**
 * Tracks the click; when the row's answers pass the form's checks they are put on the row's form
 * (the group's inner form) and the row is handed back to the form it came from under
 * "GROUP_DETAIL_RESULT" (as the delete hands it back), then the group form is left.
 */
public final class GroupFormSaveClickListener implements View.OnClickListener {
    public final GroupFormFragment fragment;

    public GroupFormSaveClickListener(View view, GroupFormFragment groupFormFragment) {
        this.fragment = groupFormFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking needs a context; without one the click still navigates up.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        GroupFormFragment groupFormFragment = this.fragment;
        FormBuilderDomainDao form = groupFormFragment.getViewerDao();
        if (form != null) {
            FormResultReader reader = new FormResultReader(groupFormFragment.requireContext(), form, groupFormFragment.getBinding().formContainer,
                    groupFormFragment.getPassId(), 0.0d, 0.0d, groupFormFragment.getLocationResults(), false);
            // A missing required answer keeps the user on the form with the message.
            if (reader.buildFormResult(false, false) == null) {
                groupFormFragment.showMessage(groupFormFragment.getString(StringResources.mandatory_field_must_be_filled));
                return;
            }
            reader.collectResults(form.getElements());
            GroupResultDomainDao result = new GroupResultDomainDao(groupFormFragment.getPassData(), form, false);
            groupFormFragment.setPreviousResult(ValdevelApp.gson.toJson(result), "GROUP_DETAIL_RESULT");
        }
        groupFormFragment.navigateUp();
    }
}
