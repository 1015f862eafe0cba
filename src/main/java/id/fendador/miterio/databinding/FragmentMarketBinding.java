/*
 * Binds the market prices screen, fragment_market: a LinearLayout root holding a progress bar, a
 * nested error block, and a scroll view with the filter spinner, info text and price list. bind
 * finds each id beneath the root and wraps error_layout in LayoutMarketErrorBinding. As a result,
 * this screen's progressBar and the error block's progressBar are different fields, reached by
 * different ids.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_market, the market prices screen (written by hand). */
public final class FragmentMarketBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id progress_bar */
  @NonNull public final ProgressBar progressBar;
  /** id error_layout */
  @NonNull public final LayoutMarketErrorBinding errorLayout;
  /** id scroll_view */
  @NonNull public final NestedScrollView scrollView;
  /** id content_layout */
  @NonNull public final LinearLayout contentLayout;
  /** id filter_spinner */
  @NonNull public final Spinner filterSpinner;
  /** id tv_market_info */
  @NonNull public final TextView tvMarketInfo;
  /** id rv_market */
  @NonNull public final RecyclerView rvMarket;

  /**
   * Stores the views as given, with no lookups; the argument order must match the list in bind.
   */
  public FragmentMarketBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull LayoutMarketErrorBinding errorLayout, @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentLayout, @NonNull Spinner filterSpinner, @NonNull TextView tvMarketInfo, @NonNull RecyclerView rvMarket) {
    this.root = root;
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.filterSpinner = filterSpinner;
    this.tvMarketInfo = tvMarketInfo;
    this.rvMarket = rvMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View view) {
    // The error block is bound from the view found under error_layout, so its inner ids are
    // searched only inside that block. The root must be a LinearLayout or the cast throws.
    return new FragmentMarketBinding((LinearLayout) view,
        view.findViewById(R.id.progress_bar),
        LayoutMarketErrorBinding.bind(view.findViewById(R.id.error_layout)),
        view.findViewById(R.id.scroll_view),
        view.findViewById(R.id.content_layout),
        view.findViewById(R.id.filter_spinner),
        view.findViewById(R.id.tv_market_info),
        view.findViewById(R.id.rv_market));
  }
}
