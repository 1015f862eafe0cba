package app.garrodor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import app.resources4.StringResources;
import app.resources4.StringResources;

import co.id.valdevel.domain_garrodor.data.TicketDomainDao;

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.valdevel.feature_user.ui.otp.OtpFragment;


import kotlin.reflect.KProperty;

/**
 * Shared dialog listener; mode decides how target is cast, so each mode must be paired with a
 * matching target type or the cast throws.
 */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogOptionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(DialogInterface dialog, int which) {
        
        Object this_ = target;
        switch (mode) {
            // Mode 0 resubmits the request with the fragment's current ticket, draft, service and
            // form state, passing true as the fourth argument.
            case 0:
                CreateMyRequestFragment this_1 = (CreateMyRequestFragment) this_;
                CreateMyRequestStateHandler createRequestCallback = new CreateMyRequestStateHandler(this_1, 10);
                CreateMyRequestViewModel createMyRequestViewModel = this_1.getCreateRequestViewModel();
                TicketDomainDao ticketDomainDao = this_1.ticket;
                long j = this_1.draftId;
                String serviceName = this_1.getParentName();
                int i = this_1.dataId;
                int i2 = this_1.serviceId;
                FormBuilderDomainDao formBuilder = this_1.buildFormResult();
                Integer num = this_1.getChainTrxId();

                CreateMyRequestFragment this_2 = this_1;
                CreateMyRequestHelper.INSTANCE.submitRequest(this_2, createRequestCallback, createMyRequestViewModel, true, ticketDomainDao, j, serviceName, i, i2, formBuilder, num);
                break;
            case 1:
                OtpFragment this_3 = (OtpFragment) this_;
                OtpFragment.Companion obj = OtpFragment.Companion;
                // OTP state is cleared before leaving so a later visit starts fresh; navigation is
                // skipped when the fragment has no view.
                dialog.dismiss();
                this_3.clearOtpState();
                if (this_3.getView() != null) {
                    this_3.navigateToUri(Uri.parse(this_3.getString(StringResources.feature_user_login)), true);
                }
                break;

            // Mode 2 only closes the dialog built by the target builder.
            case 2:
                AlertDialog.Builder builder = (AlertDialog.Builder) this_;
                builder.create()
                        .dismiss();
                break;

            // Any other mode expects an ActivityHolder and closes its activity.
            default:
                ((androidx.fragment.app.Fragment) this_).requireActivity().finish();
                break;
        }
        
    }

}
