/*
 * Handles a tap on an attachment row. It records the click with ClickTracker when the view has a
 * Context, then removes every preference whose key contains the selected-file prefix. Finally it
 * hands the captured attachment to the adapter's listener. The view passed to the constructor is
 * not stored.
 */
package app.garrodor.adapter;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;

import app.config2.PrefsUtil;

import app.formbuilder.ui.FormWidgetUtils;

import tracking.ClickTracker;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter2 adapter;
    public final AttachmentDomainDao attachment;

    public AttachmentClickListener(View view, AttachmentAdapter2 attachmentAdapter, AttachmentDomainDao attachmentDomainDao) {
        this.adapter = attachmentAdapter;
        this.attachment = attachmentDomainDao;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // This clearing runs before the callback, so any stored selected-file entries are gone by
        // the time the listener runs.
        PrefsUtil.removePreferencesContaining(FormWidgetUtils.selectedFileElementDaoPrefix);
        this.adapter.listener.onAttachmentPicked(this.attachment);
    }
}
