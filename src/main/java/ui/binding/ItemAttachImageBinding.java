/*
 * Holds the views of one attachment row so they are found once and reused. The caller looks up
 * each view and passes it to the constructor, and getRoot gives back the row's outer LinearLayout.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * One attachment row of item_attach_image (written by hand, as the build would generate it):
 * the LinearLayout root, which is also the clickable container, its thumbnail, status badge and
 * texts. AttachmentAdapter2 looks the views up and builds it.
 */
public final class ItemAttachImageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatImageView thumbnail;
  public final LinearLayout container;
  public final RelativeLayout statusBackground;
  public final TextView fileNameText;
  public final TextView statusText;
  public final TextView fileTypeText;

  /**
   * Stores the views exactly as given, with no null or identity check, so a missing view fails
   * only when code later touches that field.
   */
  public ItemAttachImageBinding(LinearLayout rootView, AppCompatImageView thumbnail, LinearLayout container,
      RelativeLayout statusBackground, TextView fileNameText, TextView statusText, TextView fileTypeText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.container = container;
    this.statusBackground = statusBackground;
    this.fileNameText = fileNameText;
    this.statusText = statusText;
    this.fileTypeText = fileTypeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
