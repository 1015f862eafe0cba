/*
 * Handles a tap on an attachment's template entry. After click tracking and clearing preferences
 * that contain the selected-file prefix, it builds a title from the localized template string, a
 * space and the attachment's getNameJenisLampiran value. It passes that title and
 * getTemplateFilePath to setDownloadRequest on the host adapter's callback. That callback must be
 * a CreateMyRequestFragment, because it is cast to that type, and the constructor's view argument
 * is not kept.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

import app.config2.PrefsUtil;

import app.formbuilder.ui.FormWidgetUtils;

import app.resources3.StringResources;

import app.text.StringUtils;

import tracking.ClickTracker;

public final class AttachmentTemplateClickListener implements View.OnClickListener {
    public final AttachmentListAdapter host;
    public final AttachmentDomainDao attachment;

    public AttachmentTemplateClickListener(View view, AttachmentListAdapter attachmentListAdapter, AttachmentDomainDao attachmentDomainDao) {
        this.host = attachmentListAdapter;
        this.attachment = attachmentDomainDao;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        PrefsUtil.removePreferencesContaining(FormWidgetUtils.selectedFileElementDaoPrefix);
        CreateFormCallback createFormCallback = this.host.callback;
        AttachmentDomainDao attachmentDomainDao = this.attachment;
        String templateFilePath = attachmentDomainDao.getTemplateFilePath();
        // The string lookup uses the application Context, not the clicked view's.
        Context context = ValdevelApp.application;
        // The joined title becomes setDownloadRequest's first argument and the template path its
        // second; the last two arguments are null.
        String joinedName = StringUtils.joinWith(context.getString(StringResources.template), " ", attachmentDomainDao.getNameJenisLampiran());
        ((CreateMyRequestFragment) createFormCallback).setDownloadRequest(joinedName, templateFilePath, null, null);
    }
}
