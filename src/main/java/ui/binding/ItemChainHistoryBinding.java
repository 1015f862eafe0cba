/*
 * Holds the seven views of one chain-history row. They are passed in already looked up, so the row
 * is filled without repeated findViewById calls.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One row of item_chain_history (written by hand, as the build would generate it): a follow-up
 * ticket of a chain with its step icon, time, number, service and status
 * (ChainTicketHistoryAdapter builds it; the root is also the clickable detail layout).
 */
public final class ItemChainHistoryBinding implements ViewBinding {
  public final RelativeLayout rootView;
  public final ImageView iconView;
  public final RelativeLayout detailLayout;
  public final TextView dateView;
  public final TextView officerDivisionView;
  public final TextView officerJobView;
  public final TextView statusView;

  /**
   * Arguments are stored in order without checks. All four texts share the TextView type, so
   * swapping two at the call site compiles and fills the wrong view.
   */
  public ItemChainHistoryBinding(RelativeLayout rootView, ImageView iconView, RelativeLayout detailLayout,
      TextView dateView, TextView officerDivisionView, TextView officerJobView, TextView statusView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.detailLayout = detailLayout;
    this.dateView = dateView;
    this.officerDivisionView = officerDivisionView;
    this.officerJobView = officerJobView;
    this.statusView = statusView;
  }

  /**
   * Returns the RelativeLayout given first, which is the view the list attaches.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
