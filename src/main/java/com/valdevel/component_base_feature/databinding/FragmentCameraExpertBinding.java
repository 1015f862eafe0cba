/*
 * Holds the camera-expert layout's LinearLayout root and its photo grid. There is no inflate
 * method, so callers pass an already inflated view to bind, which builds a new binding on each
 * call.
 */
package com.valdevel.component_base_feature.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_camera_expert (written by hand): the photo grid of the camera expert. */
public final class FragmentCameraExpertBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  private FragmentCameraExpertBinding(@NonNull View view) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    this.rootView = (LinearLayout) view;
    this.recyclerView = view.findViewById(R.id.recyclerView);
  }

  @NonNull
  public static FragmentCameraExpertBinding bind(@NonNull View view) {
    return new FragmentCameraExpertBinding(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
