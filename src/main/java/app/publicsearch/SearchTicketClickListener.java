/*
 * Tracks a click when the clicked view has a context, then always hands the stored fragment to its
 * companion's validateAndSearch, so a skipped tracking call never blocks the search.
 */
package app.publicsearch;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment;

public final class SearchTicketClickListener
  implements View.OnClickListener {
  public final LoginContentPublicSearchTicketFragment fragment;

  /**
   * The view argument is not stored; only the fragment is kept.
   */
  public SearchTicketClickListener(View view,
      LoginContentPublicSearchTicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (view.getContext() != null) {
      ClickTracker.track(view, ValdevelApp.Companion, view);
    }
    LoginContentPublicSearchTicketFragment.Companion.validateAndSearch(fragment);
  }
}
