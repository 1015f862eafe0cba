package app.publicsearch;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment;


/**
 * Click handler that makes a new captcha for the public ticket search fragment.
 */
public final class SearchTicketRefreshListener
  implements View.OnClickListener {
  public final LoginContentPublicSearchTicketFragment fragment;

  /**
   * The view argument is ignored; only the fragment is kept.
   */
  public SearchTicketRefreshListener(View view,
      LoginContentPublicSearchTicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Tracking runs only when the view has a context, and the captcha is made again either way.
    if (view.getContext() != null) {
      ClickTracker.track(view, ValdevelApp.Companion, view);
    }
    // Reads the fragment's delegated property table; the value itself is unused.
    // The captcha is made on every click, with no check against earlier clicks.
    fragment.generateCaptcha();
  }
}
