/*
 * Binds a file-upload layout: bind searches below a LinearLayout root for six required children by
 * ID, in a fixed order. It either returns a binding holding them or throws a NullPointerException
 * naming the first ID it could not find. A single id variable, reassigned before each lookup,
 * records which one failed.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadFileBinding implements ViewBinding {
  public final LinearLayout root;

  public final CardView attachCard;

  public final LinearLayout downloadTemplate;

  public final TextView cancel;

  public final TextView fileHint;

  public final TextView fileName;

  public final LinearLayout uploadContainer;

  public final AppCompatImageView uploadIcon;

  public UploadFileBinding(LinearLayout root, AppCompatImageView uploadIcon,
      CardView attachCard, LinearLayout downloadTemplate, LinearLayout uploadContainer,
      TextView cancel, TextView fileHint, TextView fileName) {
    this.root = root;
    this.uploadIcon = uploadIcon;
    this.attachCard = attachCard;
    this.downloadTemplate = downloadTemplate;
    this.uploadContainer = uploadContainer;
    this.cancel = cancel;
    this.fileHint = fileHint;
    this.fileName = fileName;
  }

  /**
   * Returns the first constructor argument; through the public constructor this may differ from
   * uploadContainer.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static UploadFileBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID. Only a
    // full pass reaches the return, so the code after the block runs solely on failure.
    missingId: {
      id = ResourceIds.iv_upload;
      AppCompatImageView uploadIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_attach_file;
      CardView attachCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (attachCard == null) {
        break missingId;
      }

      id = ResourceIds.ll_download_template;
      LinearLayout downloadTemplate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadTemplate == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a LinearLayout but also lacks
      // iv_upload is reported as that missing ID, not as a ClassCastException.
      LinearLayout uploadContainer = (LinearLayout) rootView;

      id = ResourceIds.tv_cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_file_hint;
      TextView fileHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_file_name;
      TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The root view fills both the root and the container slot.
      return new UploadFileBinding(uploadContainer, uploadIcon, attachCard, downloadTemplate,
          uploadContainer, cancel, fileHint, fileName);
    }
    // For example, if iv_upload, ll_attach_file and ll_download_template are found but tv_cancel
    // is not, id holds tv_cancel here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
