/*
 * Logs a tap when the view has a context, then asks the forgot-password fragment to submit its
 * email.
 */
package app.auth2;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.forgotPassword.ForgotPasswordFragment;

public final class SubmitClickListener implements View.OnClickListener {
  public final ForgotPasswordFragment fragment;

  /**
   * The view argument is not stored; only the fragment is kept.
   */
  public SubmitClickListener(View view, ForgotPasswordFragment forgotPasswordFragment) {
    this.fragment = forgotPasswordFragment;
  }

  @Override
  public final void onClick(View v) {
    if (v.getContext() != null) {
      tracking.ClickTracker.track(v, ValdevelApp.Companion, v);
    }
    fragment.submitEmail();
  }
}
