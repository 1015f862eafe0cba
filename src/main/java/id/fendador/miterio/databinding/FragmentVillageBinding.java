/*
 * Binds the village directory, fragment_village: a search box above a swipe-to-refresh list, plus
 * a state frame holding an empty-state image, an error title and message and a retry button.
 * inflate builds the tree, bind looks up each id beneath the LinearLayout root, and the
 * constructor stores the results. The state-frame views are plain fields rather than a nested
 * binding, so they are found directly from the root.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_village, the village directory (written by hand). */
public final class FragmentVillageBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id search */
  @NonNull public final EditText search;
  /** id swipe_refresh */
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  /** id list */
  @NonNull public final RecyclerView list;
  /** id state_frame */
  @NonNull public final LinearLayout stateFrame;
  /** id iv_empty */
  @NonNull public final ImageView ivEmpty;
  /** id tv_title_error */
  @NonNull public final TextView tvTitleError;
  /** id tv_error_message */
  @NonNull public final TextView tvErrorMessage;
  /** id btn_retry */
  @NonNull public final Button btnRetry;

  /**
   * Performs no lookups. Several parameters share a type, so the order here and in bind must stay
   * in step.
   */
  public FragmentVillageBinding(@NonNull LinearLayout root, @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull LinearLayout stateFrame, @NonNull ImageView ivEmpty, @NonNull TextView tvTitleError, @NonNull TextView tvErrorMessage, @NonNull Button btnRetry) {
    this.root = root;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.stateFrame = stateFrame;
    this.ivEmpty = ivEmpty;
    this.tvTitleError = tvTitleError;
    this.tvErrorMessage = tvErrorMessage;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVillageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_village, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /**
   * The view must be a LinearLayout or the cast throws; the ids below are searched across its
   * whole subtree.
   */
  @NonNull
  public static FragmentVillageBinding bind(@NonNull View view) {
    return new FragmentVillageBinding((LinearLayout) view,
        view.findViewById(R.id.search),
        view.findViewById(R.id.swipe_refresh),
        view.findViewById(R.id.list),
        view.findViewById(R.id.state_frame),
        view.findViewById(R.id.iv_empty),
        view.findViewById(R.id.tv_title_error),
        view.findViewById(R.id.tv_error_message),
        view.findViewById(R.id.btn_retry));
  }
}
