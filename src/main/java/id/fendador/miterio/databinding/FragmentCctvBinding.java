/*
 * Gives the CCTV screen typed access to its scroll root, content area, player, progress bar, and a
 * state panel with icon, message and retry button. inflate builds fragment_cctv and passes the
 * root to bind, which casts it to NestedScrollView and finds the rest by id. The binding only
 * holds views and attaches no player to playerView.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import id.fendador.miterio.R;

/** View binding of layout fragment_cctv, the CCTV screen (written by hand). */
public final class FragmentCctvBinding implements ViewBinding {
  /**
   * root and scrollView always hold the same instance, since bind passes the cast root for both.
   */
  @NonNull public final NestedScrollView root;
  /** id scroll_view (the root) */
  @NonNull public final NestedScrollView scrollView;
  /** id cctv_container */
  @NonNull public final LinearLayout cctvContainer;
  /** id layout_content */
  @NonNull public final LinearLayout layoutContent;
  /** id progress_bar */
  @NonNull public final ProgressBar progressBar;
  /** id player_view */
  @NonNull public final StyledPlayerView playerView;
  /** id layout_state */
  @NonNull public final LinearLayout layoutState;
  /** id iv_state */
  @NonNull public final ImageView ivState;
  /** id tv_state_message */
  @NonNull public final TextView tvStateMessage;
  /** id btn_retry */
  @NonNull public final Button btnRetry;

  public FragmentCctvBinding(@NonNull NestedScrollView root, @NonNull NestedScrollView scrollView, @NonNull LinearLayout cctvContainer, @NonNull LinearLayout layoutContent, @NonNull ProgressBar progressBar, @NonNull StyledPlayerView playerView, @NonNull LinearLayout layoutState, @NonNull ImageView ivState, @NonNull TextView tvStateMessage, @NonNull Button btnRetry) {
    this.root = root;
    this.scrollView = scrollView;
    this.cctvContainer = cctvContainer;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.layoutState = layoutState;
    this.ivState = ivState;
    this.tvStateMessage = tvStateMessage;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere. attachToParent false keeps the
    // null parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the fragment's own root, which bind needs, rather than the
    // parent.
    View view = inflater.inflate(R.layout.fragment_cctv, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentCctvBinding bind(@NonNull View view) {
    // The view is cast twice to NestedScrollView, so a layout whose root is anything else fails
    // here with ClassCastException.
    return new FragmentCctvBinding((NestedScrollView) view,
        (NestedScrollView) view,
        view.findViewById(R.id.cctv_container),
        view.findViewById(R.id.layout_content),
        view.findViewById(R.id.progress_bar),
        view.findViewById(R.id.player_view),
        view.findViewById(R.id.layout_state),
        view.findViewById(R.id.iv_state),
        view.findViewById(R.id.tv_state_message),
        view.findViewById(R.id.btn_retry));
  }
}
