/*
 * Turns each notification result state into banner, list and navigation changes on the fragment. A
 * loading state raises the banner. A value hides the banner and refreshes the adapter. If the
 * fragment's stored notification title and description match two localized strings, it opens the
 * tax object detail and stops. Otherwise it rewrites the result's link onto the configured public
 * website, saves that URI under the page key and deep-links to it, falling back to the unrewritten
 * link if navigation rejects it. Error and empty states hide the banner and offer a retry through
 * NotificationFragmentAction, built with code 0 and code 1 respectively.
 */
package app.notif;

import app.text.StringUtils;

import android.net.Uri;

import androidx.lifecycle.Observer;
import app.garrodor.adapter.NotificationListAdapter;

import app.navigation.NavControllerFinder;

import co.id.valdevel.domain_garrodor.data.NotificationDomainDao;

import com.valdevel.component_base_feature.BaseFragment;
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment;


import app.resources3.StringResources;

import app.config2.PrefsUtil;

import app.text.StringUtils2;

import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

public final class NotificationResultObserver implements Observer {

    public final NotificationFragment fragment;

    public NotificationResultObserver(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the LiveData emits anything that is not a
        // BaseActionHolder.
        BaseActionHolder data = (BaseActionHolder) obj;

        NotificationFragment fragment = this.fragment;

        if (data instanceof LoadingState) {
            fragment.setBannerShown(true);
            fragment.showBanner();

        } else if (data instanceof ValueHolder) {
            fragment.hideBanner();

            NotificationListAdapter adapter = fragment.adapter;
            (adapter == null ? null : adapter).notifyDataSetChanged();

            String title, description;
            if (fragment.notificationDao != null) {
                title = StringUtils.orEmpty(fragment.notificationDao.getTitle());
                description = StringUtils.orEmpty(fragment.notificationDao.getDescription());

                // Both the title and the description must match; the early return means the link
                // in the result is never followed for these notifications.
                if (StringUtils2.equalsIgnoreCase(title, fragment.getString(StringResources.sptpd_report), true)
                        && StringUtils2.equalsIgnoreCase(description, fragment.getString(StringResources.verification), true)) {
                    fragment.openTaxObjectDetail(description);
                    return;
                }
            }

            boolean isViewCreated = fragment.getView() != null;
            // Navigation needs an attached view, so a result that arrives with no view is dropped
            // after the banner and list updates.
            if (!isViewCreated) return;

            NotificationDomainDao result = (NotificationDomainDao) ((ValueHolder) data).value;
            String address = result.getLink();
            // Point the link at the configured public website
            String url = StringUtils.replace(
                    StringUtils.orEmpty(address),
                    "https://portal.example/",
                    fragment.getString(StringResources.public_app_website), false);
            Uri uri = Uri.parse(url);

            // Parsed from the raw link, so the fallback still works when the rewritten URL is not
            // a usable deep link.
            Uri fallbackUri = Uri.parse(StringUtils.orEmpty(address));

            try {
                String key = BaseFragment.Companion.getPAGE_KEY();
                String value = uri.toString();
                // The preference is written before navigating, so it holds the rewritten URI even
                // when navigate throws and the fallback runs.
                PrefsUtil.putPreference(key, value);

                // NavController.navigate(Uri) throws IllegalArgumentException when no destination
                // matches the deep link, which sends control to the catch.
                NavControllerFinder.INSTANCE.findNavController(fragment).navigate(uri);

            } catch (IllegalArgumentException error) {
                fragment.navigateToUri(fallbackUri, true);
            }

        } else if (data instanceof ErrorEvent) {
            fragment.hideBanner();

            Throwable throwable = ((ErrorEvent) data).getThrowable();
            NotificationFragmentAction fetchNotification = new NotificationFragmentAction(fragment, 0);
            fragment.showThrowableError(throwable, fetchNotification);

        } else if (data instanceof EmptyState) {
            fragment.hideBanner();

            NotificationFragmentAction fetchNotification = new NotificationFragmentAction(fragment, 1);
            fragment.showNoInternetSheet(fetchNotification);
        }
    }
}
