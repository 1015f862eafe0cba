/*
 * Handles a click on an attachment card. After logging the click and clearing stored preferences
 * whose keys contain the selected-file prefix, it records the card's position as the selected file
 * in the form view model. If no file is attached yet, it asks for storage permission. Otherwise it
 * opens a preview of the attached file, with actions bound to the fragment and to this position.
 */
package app.garrodor.adapter;

import android.text.TextUtils;
import android.view.View;

import app.config2.PrefsUtil;
import app.formbuilder.ui.FormWidgetUtils;
import app.garrodor.CreateMyRequestActionRunner;
import app.garrodor.SelectItemAction;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class AttachmentUploadClickListener implements View.OnClickListener {
    public final AttachmentListAdapter adapter;
    public final int position;
    public final AttachmentDomainDao dao;

    public AttachmentUploadClickListener(View v, AttachmentListAdapter adapter, int position, AttachmentDomainDao dao) {
        this.adapter = adapter;
        this.position = position;
        this.dao = dao;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        PrefsUtil.removePreferencesContaining(FormWidgetUtils.selectedFileElementDaoPrefix);

        CreateFormCallback callback = adapter.callback;
        String filePath = dao.getFilePath();
        // The cast fails with ClassCastException if the adapter's callback is any other
        // CreateFormCallback.
        CreateMyRequestFragment fragment = (CreateMyRequestFragment) callback;
        // Set in both cases, before the permission request or the preview starts.
        fragment.getCreateRequestViewModel().getSelectedFilePosition().setValue(position);
        if (TextUtils.isEmpty(filePath)) {
            fragment.checkStoragePermission();
        } else {
            // The same path is passed as both of the first two arguments.
            fragment.showMediaPreview(filePath, filePath, 1, new CreateMyRequestActionRunner(fragment, 0), new SelectItemAction(fragment, position), null);
        }
    }
}
