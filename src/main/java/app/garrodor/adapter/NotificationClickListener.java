/*
 * Handles a tap on a notification row. The adapter's callback is cast to NotificationFragment, so
 * it must be one. A row with neither link nor description does nothing beyond logging. A row with
 * a link is stored on the fragment and handed to a NotificationFragmentAction. Otherwise the
 * description is compared with the fragment's verification string before openTaxObjectDetail
 * receives it.
 */
package app.garrodor.adapter;

import android.text.TextUtils;
import android.view.View;

import app.notif.NotificationFragmentAction;
import app.resources3.StringResources;

import co.id.valdevel.domain_garrodor.data.NotificationDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment;
import com.valdevel.feature_garrodor.ui.notif.NotificationViewModel;

import tracking.ClickTracker;

import app.text.StringUtils2;

/**
 * Row click for a notification. A notification with a non-empty link is stored as selected and
 * marked read through the view model; one without a link whose description matches the
 * verification text opens the tax-object detail.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationDomainDao dao;
    public final NotificationListAdapter adapter;

    public NotificationClickListener(View v, NotificationDomainDao dao, NotificationListAdapter adapter) {
        this.dao = dao;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        NotificationDomainDao data = dao;

        // With neither a link nor a description, the click is only logged.
        if (!TextUtils.isEmpty(data.getLink()) || !TextUtils.isEmpty(data.getDescription())) {
            NotificationFragment fragment = (NotificationFragment) adapter.callback;
            if (!TextUtils.isEmpty(data.getLink())) {
                // Stored on the fragment before the action runs.
                fragment.notificationDao = data;
                NotificationViewModel viewModel = fragment.getViewModel();
                new NotificationFragmentAction(fragment, 0).invoke();
            } else {
                String description = data.getDescription();
                // StringUtils2.matches is called with the verification text and true. A
                // description that does not match is ignored.
                if (!TextUtils.isEmpty(description) && StringUtils2.matches(description, fragment.getString(StringResources.verification), true)) {
                    fragment.openTaxObjectDetail(description);
                }
            }
        }
    }
}
