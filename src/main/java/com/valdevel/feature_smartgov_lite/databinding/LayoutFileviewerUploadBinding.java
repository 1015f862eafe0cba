/*
 * Gives the file viewer's revision upload panel typed access to its title, attachment text,
 * empty-file placeholder and its submit, clear and template buttons. bind takes the given view as
 * the LinearLayout root and the constructor finds each child by id once, so the fields hold the
 * views present at bind time.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_fileviewer_upload (written by hand): the file viewer's revision upload. */
public final class LayoutFileviewerUploadBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LinearLayout containerLayout;
  @NonNull public final TextView titleText;
  @NonNull public final TextView attachText;
  @NonNull public final LinearLayout emptyFileLayout;
  @NonNull public final Button submitButton;
  @NonNull public final Button clearFileButton;
  @NonNull public final Button templateButton;

  private LayoutFileviewerUploadBinding(@NonNull View view) {
    this.rootView = (LinearLayout) view;
    // findViewById searches the root and all of its descendants and returns the first match, so
    // each id must be unique in this layout; an absent id leaves its field null.
    this.containerLayout = view.findViewById(R.id.container_layout);
    this.titleText = view.findViewById(R.id.title_text);
    this.attachText = view.findViewById(R.id.attach_text);
    this.emptyFileLayout = view.findViewById(R.id.empty_file_layout);
    this.submitButton = view.findViewById(R.id.submit_button);
    this.clearFileButton = view.findViewById(R.id.clear_file_button);
    this.templateButton = view.findViewById(R.id.template_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileviewerUploadBinding bind(@NonNull View view) {
    return new LayoutFileviewerUploadBinding(view);
  }
}
