/*
 * Holds the views of one camera-expert grid tile, passed in ready-made by whoever builds the tile;
 * unlike the other bindings it has no bind or inflate, and its public constructor only stores the
 * six views. getRoot returns the view argument, while rootLayout is kept as a separate reference.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_camera_expert (written by hand): one photo tile of the camera-expert grid. */
public final class ItemCameraExpertBinding implements ViewBinding {
  @NonNull public final RelativeLayout view;
  @NonNull public final ImageView addIcon;
  @NonNull public final ImageView closeIcon;
  @NonNull public final ImageView photoImage;
  @NonNull public final RelativeLayout rootLayout;
  @NonNull public final TextView typeText;

  public ItemCameraExpertBinding(@NonNull RelativeLayout view, @NonNull ImageView addIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView photoImage, @NonNull RelativeLayout rootLayout, @NonNull TextView typeText) {
    this.view = view;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.photoImage = photoImage;
    this.rootLayout = rootLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return view;
  }
}
