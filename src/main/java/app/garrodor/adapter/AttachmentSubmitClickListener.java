/*
 * Handles a click on the detail text of an attachment card. It logs the click and clears stored
 * preferences whose keys contain the selected-file prefix. For a row that has a file path, it then
 * marks the row as the selected file in the form view model and calls setAttachmentPath(null). It
 * refreshes the attachment area only when that call returns true.
 */
package app.garrodor.adapter;

import android.text.TextUtils;
import android.view.View;

import app.config2.PrefsUtil;
import app.formbuilder.ui.FormWidgetUtils;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class AttachmentSubmitClickListener implements View.OnClickListener {
    public final AttachmentDomainDao dao;
    public final AttachmentListAdapter adapter;
    public final int position;

    public AttachmentSubmitClickListener(View v, AttachmentDomainDao dao, AttachmentListAdapter adapter, int position) {
        this.dao = dao;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        // Runs before the path check, so even a row without a file drops the stored selection.
        PrefsUtil.removePreferencesContaining(FormWidgetUtils.selectedFileElementDaoPrefix);

        AttachmentDomainDao daoFile = dao;
        String filePath = daoFile.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            CreateFormCallback callback = adapter.callback;
            CreateMyRequestFragment fragment = (CreateMyRequestFragment) callback;
            // The position is published before setAttachmentPath is called.
            fragment.getCreateRequestViewModel().getSelectedFilePosition().setValue(position);
            // A false result leaves the attachment area unchanged.
            boolean validate = fragment.getCreateRequestViewModel().setAttachmentPath(null);
            if (validate) {
                fragment.updateAttachmentVisibility();
            }
        }
    }
}
