/*
 * Shared dialog button handler in which mode selects both the type of the target and the action.
 * Mode 0 resubmits a create request, mode 1 resets an OTP screen and opens login, and mode 2
 * dismisses a dialog built from a builder. Any other mode finishes the host activity. The target
 * must match the cast for its mode, or a ClassCastException is thrown.
 */
package app.garrodor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import app.resources4.StringResources;

import co.id.valdevel.domain_garrodor.data.TicketDomainDao;

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.valdevel.feature_user.ui.otp.OtpFragment;


import kotlin.reflect.KProperty;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogOptionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(DialogInterface dialog, int which) {
        
        switch (mode) {
            case 0:
                // Gathers the fragment's ticket, draft id, parent name, data and service ids,
                // chain transaction id and a freshly built form result. It passes them to
                // CreateMyRequestHelper.submitRequest together with a state handler in mode 10.
                CreateMyRequestFragment fragment = (CreateMyRequestFragment) target;
                CreateMyRequestStateHandler createRequestCallback = new CreateMyRequestStateHandler(fragment, 10);
                CreateMyRequestViewModel createMyRequestViewModel = fragment.getCreateRequestViewModel();
                TicketDomainDao ticketDomainDao = fragment.ticket;
                long draftId = fragment.draftId;
                String serviceName = fragment.getParentName();
                int dataId = fragment.dataId;
                int serviceId = fragment.serviceId;
                FormBuilderDomainDao formBuilder = fragment.buildFormResult();
                Integer chainTrxId = fragment.getChainTrxId();

                CreateMyRequestHelper.INSTANCE.submitRequest(fragment, createRequestCallback, createMyRequestViewModel, true, ticketDomainDao, draftId, serviceName, dataId, serviceId, formBuilder, chainTrxId);
                break;
            case 1:
                OtpFragment otpFragment = (OtpFragment) target;
                dialog.dismiss();
                otpFragment.clearOtpState();
                // getView() returns null after the fragment's view is destroyed, so navigation is
                // skipped then. The login destination is a URI parsed from a string resource.
                if (otpFragment.getView() != null) {
                    otpFragment.navigateToUri(Uri.parse(otpFragment.getString(StringResources.feature_user_login)), true);
                }
                break;

            case 2:
                AlertDialog.Builder builder = (AlertDialog.Builder) target;
                builder.create()
                        .dismiss();
                break;

            default:
                ((androidx.fragment.app.Fragment) target).requireActivity().finish();
                break;
        }
        
    }

}
