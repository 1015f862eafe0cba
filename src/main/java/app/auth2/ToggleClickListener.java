/*
 * Handles a tap on the forgot-password screen: after optional click tracking, it either leaves the
 * screen or dismisses the loading state, depending on a flag held by the fragment.
 */
package app.auth2;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.forgotPassword.ForgotPasswordFragment;

public final class ToggleClickListener implements View.OnClickListener {
  public final ForgotPasswordFragment fragment;

  public ToggleClickListener(View view, ForgotPasswordFragment forgotPasswordFragment) {
    this.fragment = forgotPasswordFragment;
  }

  @Override
  public final void onClick(View v) {
    if (v.getContext() != null) {
      tracking.ClickTracker.track(v, ValdevelApp.Companion, v);
    }

    ForgotPasswordFragment forgotPasswordFragment = fragment;
    // With openMailAppOnResume set the fragment navigates up; otherwise it stays and only hides
    // its loading indicator.
    if (forgotPasswordFragment.openMailAppOnResume) {
      forgotPasswordFragment.navigateUp();
    } else {
      forgotPasswordFragment.hideLoading();
    }
  }
}
