/*
 * Handles a tap on the forgot-password screen by logging the click and opening the Google Play
 * services account picker, restricted to accounts of type "com.google", so the user can pick one.
 */
package app.auth2;

import android.content.Intent;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.forgotPassword.ForgotPasswordFragment;
import com.google.android.gms.common.AccountPicker;

import java.util.Arrays;

public final class ChooseAccountListener implements View.OnClickListener {
  public final ForgotPasswordFragment fragment;

  public ChooseAccountListener(View view, ForgotPasswordFragment forgotPasswordFragment) {
    this.fragment = forgotPasswordFragment;
  }

  @Override
  public final void onClick(View v) {
    // Click tracking runs only when the view has a context; the picker opens either way.
    if (v.getContext() != null) {
      tracking.ClickTracker.track(v, ValdevelApp.Companion, v);
    }
    ForgotPasswordFragment forgotPasswordFragment = fragment;
    String[] accountTypes = new String[]{"com.google"};
    Intent intent = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(Arrays.asList(accountTypes)).build());
    // The chosen account comes back to this fragment through startActivityForResult, tagged with
    // its accountPickerRequestCode so it can be told apart from other results.
    forgotPasswordFragment.startActivityForResult(intent, forgotPasswordFragment.accountPickerRequestCode);
  }
}
