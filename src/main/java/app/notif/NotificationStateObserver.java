/*
 * Observes notification states only to keep the fragment's banner flag and empty view in step.
 * Loading sets the flag and shows the banner. A value, an error or an empty state clears the flag,
 * refreshes the empty state and hides the banner, in that order.
 */
package app.notif;

import androidx.lifecycle.Observer;

import com.valdevel.feature_garrodor.ui.notif.NotificationFragment;

import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

public final class NotificationStateObserver implements Observer {

    public final NotificationFragment fragment;

    public NotificationStateObserver(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActionHolder data = (BaseActionHolder) obj;

        NotificationFragment fragment = this.fragment;

        if (data instanceof LoadingState) {
            fragment.setBannerShown(true);
            fragment.showBanner();

        } else if (data instanceof ValueHolder) {
            // The flag is cleared before refreshEmptyState runs, so the refresh sees the banner as
            // no longer shown.
            fragment.setBannerShown(false);
            fragment.refreshEmptyState();
            fragment.hideBanner();

        } else if (data instanceof ErrorEvent) {
            fragment.setBannerShown(false);
            fragment.refreshEmptyState();
            fragment.hideBanner();

        } else if (data instanceof EmptyState) {
            fragment.setBannerShown(false);
            fragment.refreshEmptyState();
            fragment.hideBanner();
        }
    }
}
