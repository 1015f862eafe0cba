/*
 * Decides what a tapped service tile does from its numeric type, after recording the click. Type 5
 * either goes through LoginGate for id 10 or shows an under-construction bottom sheet on the
 * activity. Every other type needs a non-null action string, which is routed by type: 1 or lower
 * parses it as JSON for WithMeteranCreator, 2 dials it, 3 opens it through WebhubNavigator, 4
 * views it as a URI, and 6 and 7 navigate to URIs built from the id and the name. The adapter's
 * listener must be a CustomHomeFragment or the cast throws.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.id.valdevel.domain_garrodor.data.OpdDomainDao;

import com.valdevel.component_base_feature.BaseAppActivity;
import com.valdevel.component_base_feature.BaseFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao;
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.callback.CallbackAction;
import app.garrodor.navigation.LoginGate;
import app.resources6.StringIds;
import app.state.DrawableIds;
import app.state.NavigationHelper;
import app.state.StringResources;
import tracking.ClickTracker;
import app.webhub.WebhubNavigator;

import id.fendador.miterio.ui.home.CustomHomeFragment;

public final class ServiceClickListener implements View.OnClickListener {

    public final ServiceAdapter adapter;
    public final MiteRioServiceDomainDao dao;

    public ServiceClickListener(View view, ServiceAdapter adapter, MiteRioServiceDomainDao dao) {
        this.adapter = adapter;
        this.dao = dao;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }

        CustomHomeFragment fragment = (CustomHomeFragment) adapter.listener;
        MiteRioServiceDomainDao dao = this.dao;

        if (dao.getType() == 5) { //serve in bottomsheet
            // Id 10 is the only type 5 entry not shown as under construction; it requires login,
            // passing a CallbackAction built from code 11, the entry and the fragment.
            if (dao.getId() == 10) {
                try {
                    LoginGate.INSTANCE.requireLogin(fragment, new CallbackAction(11, dao, fragment));
                } catch (Exception e) {
                    // failures are ignored
                }
            } else if (fragment.getActivity() instanceof BaseAppActivity) {
                // The sheet is shown only when the host activity is a BaseAppActivity; otherwise
                // the tap has no visible effect.
                BaseAppActivity activity = (BaseAppActivity) fragment.getActivity();
                // Resetting first clears earlier sheet content before the sheet is made visible,
                // expanded and filled with the under-construction image and texts.
                activity.resetBottomSheet();
                activity.binding.llBottomSheet.setVisibility(View.VISIBLE);
                activity.binding.llBottomSheetVoid.setVisibility(View.VISIBLE);
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                activity.binding.ivBottomSheet.setImageResource(DrawableIds.img_action_failed);
                activity.binding.tvBottomSheetTitle.setText(activity.getString(StringResources.under_construction));
                activity.binding.tvBottomSheetDetail.setText(activity.getString(StringResources.under_construction_desc));
                // Both action buttons are hidden, so the sheet only shows information.
                activity.binding.tvBottomSheetTextActionPositive.setVisibility(View.GONE);
                activity.binding.tvBottomSheetTextActionNegative.setVisibility(View.GONE);
            }
        } else {
            String action = dao.getAction();
            // For types other than 5, a null action means the tap does nothing beyond tracking;
            // types with no branch below, such as 8, also have no effect.
            if (action != null) {
                if (dao.getType() <= 1) {
                    try {
                        // The action is expected to hold JSON for an OpdDomainDao; parse errors
                        // and any failure inside the call are swallowed by the catch below.
                        WithMeteranCreator.pushAuthToken(fragment,
                                (OpdDomainDao) ValdevelApp.gson.fromJson(action, OpdDomainDao.class));
                    } catch (Exception e) {
                        // failures are ignored
                    }
                } else if (dao.getType() == 2) {
                    // The number is URI-encoded so characters such as '#' or spaces survive inside
                    // the tel: URI handed to the dialer.
                    fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(action))));
                } else if (dao.getType() == 3) {
                    // Repackages the entry into the common type WebhubNavigator takes, carrying
                    // id, name, action, image URL and status, with null in the fifth position.
                    MiteRioCommonDomainDao common = new MiteRioCommonDomainDao(dao.getId(), dao.getName(),
                            dao.getAction(), dao.getImageUrl(), null, dao.getStatus());
                    WebhubNavigator.open(fragment, common);
                } else if (dao.getType() == 4) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(action));
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // the intent, and nothing here catches it.
                    fragment.startActivity(intent);
                } else if (dao.getType() == 7) {
                    // Types 7 and 6 fill a string template with the id and with the name after
                    // ClickTracker.replace is applied with " " and "_"; type 7 uses the list
                    // template and type 6 the map template. Both require the fragment's view to
                    // exist.
                    if (fragment.getView() != null) {
                        Uri uri = Uri.parse(fragment.getString(StringIds.feature_garrodor_list_information,
                                Integer.valueOf(dao.getId()), ClickTracker.replace(dao.getName(), " ", "_", false)));
                        NavigationHelper.INSTANCE.navigateToUri(NavigationHelper.INSTANCE, fragment, uri);
                    }
                } else if (dao.getType() == 6 && fragment.getView() != null) {
                    Uri uri = Uri.parse(fragment.getString(StringIds.feature_garrodor_map_information,
                            Integer.valueOf(dao.getId()), ClickTracker.replace(dao.getName(), " ", "_", false)));
                    NavigationHelper.INSTANCE.navigateToUri(NavigationHelper.INSTANCE, fragment, uri);
                }
            }
        }
    }
}
