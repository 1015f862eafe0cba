/*
 * Downloads the template file for the attachment's document type when tapped.
 */
package app.fileviewer.listeners;

import android.content.Context;
import android.view.View;

import app.state.StringResources;
import app.text.StringUtils;
import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

public final class ShareTemplateClickListener implements View.OnClickListener {
    public final FileViewerFragment fragment;

    public ShareTemplateClickListener(View rootView, FileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // The label comes from the application context rather than the fragment, so this lookup
        // does not depend on the fragment being attached.
        Context context = ValdevelApp.application;
        String string = context.getString(StringResources.template);
        FileViewerFragment fragment = this.fragment;
        // The title is built from the template string, a space and the type name, and the null
        // third and fourth arguments mean no Authorization pair is sent.
        fragment.setDownloadRequest(StringUtils.concat(string, " ", fragment.attachmentDao.getTypeName()), fragment.attachmentDao.getTemplateFilePath(), null, null);
    }
}
