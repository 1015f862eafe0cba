/*
 * Holds direct references to the views of activity_main so callers reach them without repeated
 * lookups. inflate builds the layout unattached, attaches it afterwards only when asked, and then
 * hands the root to bind, which runs the constructor; every field is set once there and never
 * changes. The root is cast to RelativeLayout, so the layout's top view must be one, and that same
 * object serves as both rootView and rlParentActivity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import id.fendador.miterio.R;

/** View binding of layout activity_main (written by hand: the build has no view-binding generator). */
public final class ActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  @NonNull public final RelativeLayout rlParentActivity;
  @NonNull public final LinearLayout toolbarLayout;
  @NonNull public final CoordinatorLayout contentLayout;
  @NonNull public final TextView bannerView;
  @NonNull public final LinearLayout stepsContainer;
  @NonNull public final FloatingActionButton fabBottom;
  @NonNull public final LinearLayout llBottomSheetVoid;
  @NonNull public final LinearLayout llBottomSheet;
  @NonNull public final ImageView ivBottomSheetCancel;
  @NonNull public final ImageView ivBottomSheet;
  @NonNull public final TextView tvBottomSheetTitle;
  @NonNull public final TextView tvBottomSheetDetail;
  @NonNull public final LinearLayout llBottomSheetAdditional;
  @NonNull public final TextView tvBottomSheetTextActionNegative;
  @NonNull public final TextView tvBottomSheetTextActionPositive;
  @NonNull public final LinearLayout llPickMedia;
  @NonNull public final LinearLayout llPickMediaCamera;
  @NonNull public final ImageView ivPickMediaCamera;
  @NonNull public final TextView tvPickMediaCamera;
  @NonNull public final LinearLayout llPickMediaFile;
  @NonNull public final TextView tvPickMediaClose;
  @NonNull public final RelativeLayout rlLoading;

  private ActivityBinding(@NonNull View root) {
    rootView = (RelativeLayout) root;
    rlParentActivity = (RelativeLayout) root;
    // findViewById searches the whole tree below the root and gives null for an id absent from the
    // layout, and the field then keeps that null.
    toolbarLayout = root.findViewById(R.id.toolbar_layout);
    contentLayout = root.findViewById(R.id.content_layout);
    bannerView = root.findViewById(R.id.banner_view);
    stepsContainer = root.findViewById(R.id.steps_container);
    fabBottom = root.findViewById(R.id.fab_bottom);
    llBottomSheetVoid = root.findViewById(R.id.ll_bottom_sheet_void);
    llBottomSheet = root.findViewById(R.id.ll_bottom_sheet);
    ivBottomSheetCancel = root.findViewById(R.id.iv_bottom_sheet_cancel);
    ivBottomSheet = root.findViewById(R.id.iv_bottom_sheet);
    tvBottomSheetTitle = root.findViewById(R.id.tv_bottom_sheet_title);
    tvBottomSheetDetail = root.findViewById(R.id.tv_bottom_sheet_detail);
    llBottomSheetAdditional = root.findViewById(R.id.ll_bottom_sheet_additional);
    tvBottomSheetTextActionNegative = root.findViewById(R.id.tv_bottom_sheet_text_action_negative);
    tvBottomSheetTextActionPositive = root.findViewById(R.id.tv_bottom_sheet_text_action_positive);
    llPickMedia = root.findViewById(R.id.ll_pick_media);
    llPickMediaCamera = root.findViewById(R.id.ll_pick_media_camera);
    ivPickMediaCamera = root.findViewById(R.id.iv_pick_media_camera);
    tvPickMediaCamera = root.findViewById(R.id.tv_pick_media_camera);
    llPickMediaFile = root.findViewById(R.id.ll_pick_media_file);
    tvPickMediaClose = root.findViewById(R.id.tv_pick_media_close);
    rlLoading = root.findViewById(R.id.rl_loading);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view the
    // inflated root itself, which the constructor casts to RelativeLayout; with attach true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // bind does not inflate; it only wraps a view that already holds the activity_main hierarchy.
    return new ActivityBinding(rootView);
  }
}
