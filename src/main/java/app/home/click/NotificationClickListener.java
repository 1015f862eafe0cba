/*
 * Records a notification click and then opens the notifications deep link. It does so only once
 * the home fragment reports its data as loaded; before that it shows a wait message instead of
 * navigating.
 */
package app.home.click;

import android.net.Uri;
import android.view.View;

import app.resources6.StringIds;
import com.valdevel.core.ValdevelApp;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import app.toast.ToastHelper;
import tracking.ClickTracker;

public final class NotificationClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public NotificationClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        CustomHomeFragment fragment = this.fragment;

        // dataLoaded is read on every click, so the same button switches from showing the message
        // to navigating once loading finishes.
        if (fragment.dataLoaded) {
            // getView is null before the view is created or after it is destroyed; navigation is
            // then skipped silently, with no message.
            if (fragment.getView() != null) {
                fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_garrodor_my_notif)), true);
            }
        } else {
            // Data is still loading: ask the user to wait
            ToastHelper.makeText(fragment.requireContext(), 0, fragment.getString(StringIds.please_wait) + ", " + fragment.getString(StringIds.retrieve_data)).show();
        }
    }
}
