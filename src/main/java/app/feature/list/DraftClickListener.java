/*
 * Opens the screen for a clicked draft. The click is first recorded by the tracker, then the
 * draft's numeric type picks a destination. Type 3 goes through a dedicated navigation helper with
 * the draft ID. The other handled types fill a deep-link string resource with the ID, parse it as
 * a Uri and navigate there, some through the fragment's NavController and some through
 * NavigationHelper.
 */
package app.feature.list;

import android.net.Uri;
import android.view.View;

import app.draft.DraftNavigation;
import androidx.navigation.fragment.NavHostFragment;
import app.resources5.StringResources;
import app.state.NavigationHelper;

import com.valdevel.component_base_feature.BaseFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_common.data.DraftDomainDao;
import com.valdevel.feature_common.ui.draft.DraftFragment;

import tracking.ClickTracker;

public class DraftClickListener implements View.OnClickListener {
    public final DraftDomainDao draft;
    public final DraftAdapter adapter;

    public DraftClickListener(View itemView, DraftAdapter adapter, DraftDomainDao draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        // Tracking runs only when the view has a context, but the navigation below runs either
        // way.
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        // This cast limits the listener to hosts that are DraftFragment instances; any other
        // DraftHost throws a ClassCastException on click.
        DraftFragment fragment = (DraftFragment) adapter.host;
        // Each branch calls getType again. A type outside 1 to 8 matches no branch, so the click
        // does nothing beyond tracking.
        if (draft.getType() == 3) {
            DraftNavigation.openDraft(fragment, draft.getId());
        } else if (draft.getType() == 2) {
            // Draft pbb
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_tax_services_pbb_service_draft, draft.getId()));
            // The NavController is looked up from the fragment, so the fragment must still be
            // inside a navigation host when the click arrives.
            NavHostFragment.findNavController(fragment).navigate(uri);
        } else if (draft.getType() == 1) {
            // Draft tax report
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_tax_services_tax_report_draft, draft.getId()));
            // Types 1, 7 and 8 route through NavigationHelper instead of the NavController,
            // passing the helper instance itself as the first argument.
            NavigationHelper.INSTANCE.navigateToUri(NavigationHelper.INSTANCE, fragment, uri);
        } else if (draft.getType() == 4) {
            // Draft Service Request
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.smartgov_lite_gov_feature_service_request_create_draft, draft.getId()));
            NavHostFragment.findNavController(fragment).navigate(uri);
        } else if (draft.getType() == 5) {
            // Draft snapstruk
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_garrodor_draft_snapstruk, draft.getId()));
            NavHostFragment.findNavController(fragment).navigate(uri);
        } else if (draft.getType() == 6) {
            // Draft pbb
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_tax_services_pbb_service_draft_gov, draft.getId()));
            NavHostFragment.findNavController(fragment).navigate(uri);
        } else if (draft.getType() == 7) {
            // Draft air tanah report
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_tax_services_air_tanah_report_draft, draft.getId()));
            NavigationHelper.INSTANCE.navigateToUri(NavigationHelper.INSTANCE, fragment, uri);
        } else if (draft.getType() == 8) {
            // Draft MBLB report
            Uri uri = Uri.parse(ValdevelApp.application.getString(StringResources.feature_tax_services_mblb_report_draft, draft.getId()));
            NavigationHelper.INSTANCE.navigateToUri(NavigationHelper.INSTANCE, fragment, uri);
        }
    }
}
