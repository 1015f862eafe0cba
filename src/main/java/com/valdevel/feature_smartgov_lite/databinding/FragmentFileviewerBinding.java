/*
 * Binds the file viewer screen. inflate builds the layout and passes its root to bind. The
 * constructor resolves each child once by a findViewById on the root, and it nests the upload
 * section as its own LayoutFileviewerUploadBinding. The root must be a ScrollView.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import id.fendador.miterio.R;

/** View binding of layout fragment_fileviewer (written by hand): the attachment file viewer. */
public final class FragmentFileviewerBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;
  @NonNull public final LinearLayout statusLayout;
  @NonNull public final TextView statusText;
  @NonNull public final LinearLayout noteLayout;
  @NonNull public final TextView noteText;
  @NonNull public final FrameLayout previewLayout;
  @NonNull public final WebView webView;
  @NonNull public final SubsamplingScaleImageView imageView;
  @NonNull public final TextView fileTypeText;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final LinearLayout downloadLayout;
  @NonNull public final TextView messageText;
  @NonNull public final Button retryButton;
  @NonNull public final LinearLayout openLayout;
  @NonNull public final Button downloadButton;
  @NonNull public final TextView resultLabel;
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final Spinner resultSpinner;
  @NonNull public final TextView noteLabel;
  @NonNull public final EditText noteInput;
  /**
   * A nested binding for the upload section, not a view.
   */
  @NonNull public final LayoutFileviewerUploadBinding uploadLayout;
  @NonNull public final LinearLayout revisionLayout;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final LinearLayout actionLayout;
  @NonNull public final Button actionButton;

  private FragmentFileviewerBinding(@NonNull View view) {
    // The cast comes first, so a root that is not a ScrollView fails before any lookup.
    this.rootView = (ScrollView) view;
    this.statusLayout = view.findViewById(R.id.status_layout);
    this.statusText = view.findViewById(R.id.status_text);
    this.noteLayout = view.findViewById(R.id.note_layout);
    this.noteText = view.findViewById(R.id.note_text);
    this.previewLayout = view.findViewById(R.id.preview_layout);
    this.webView = view.findViewById(R.id.web_view);
    this.imageView = view.findViewById(R.id.image_view);
    this.fileTypeText = view.findViewById(R.id.file_type_text);
    this.progressBar = view.findViewById(R.id.progress_bar);
    this.downloadLayout = view.findViewById(R.id.download_layout);
    this.messageText = view.findViewById(R.id.message_text);
    this.retryButton = view.findViewById(R.id.retry_button);
    this.openLayout = view.findViewById(R.id.open_layout);
    this.downloadButton = view.findViewById(R.id.download_button);
    this.resultLabel = view.findViewById(R.id.result_label);
    this.resultLayout = view.findViewById(R.id.result_layout);
    this.resultSpinner = view.findViewById(R.id.result_spinner);
    this.noteLabel = view.findViewById(R.id.note_label);
    this.noteInput = view.findViewById(R.id.note_input);
    // The upload_layout view is passed to the nested binding, so its children are reached through
    // uploadLayout rather than through fields here.
    this.uploadLayout = LayoutFileviewerUploadBinding.bind(view.findViewById(R.id.upload_layout));
    this.revisionLayout = view.findViewById(R.id.revision_layout);
    this.bottomLayout = view.findViewById(R.id.bottom_layout);
    this.actionLayout = view.findViewById(R.id.action_layout);
    this.actionButton = view.findViewById(R.id.action_button);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileviewerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root with parent's layout params
    // applied. The root is added to parent afterwards only when asked, and bind always works on
    // the layout root.
    View view = inflater.inflate(R.layout.fragment_fileviewer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentFileviewerBinding bind(@NonNull View view) {
    // bind does no inflation, so it also serves a view inflated elsewhere, as long as that view's
    // root is a ScrollView.
    return new FragmentFileviewerBinding(view);
  }
}
