/*
 * Builds a holder of typed references to the media preview views: inflate creates the layout
 * without attaching it, optionally adds it to the parent, then bind looks up each child by id and
 * casts the root to RelativeLayout. The fields are set once in the constructor and never
 * reassigned.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.ui.LayoutIds;

import id.fendador.miterio.R;

/**
 * View binding for layout_view_media, the media preview dialog: an image viewer, a web viewer, an
 * empty panel and the delete, retake and download buttons.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot.
     */
    public final RelativeLayout container;
    /**
     * Typed as TextView, not Button, unlike the other two buttons.
     */
    public final TextView buttonDelete;
    public final Button buttonDownload;
    public final Button buttonRetake;
    public final ImageView iconClose;
    public final ImageView iconEmpty;
    public final SubsamplingScaleImageView imageViewer;
    public final LinearLayout panelEmptyViewer;
    public final ProgressBar progressViewer;
    public final TextView textActionInfo;
    public final TextView textEmptyDetail;
    public final TextView textEmptyTitle;
    public final WebView webViewer;

    /**
     * Arguments come in field order, and bind passes them in that same order; reordering either
     * one breaks the mapping.
     */
    public LayoutBinding(RelativeLayout relativeLayout, TextView textView, Button button, Button button2, ImageView imageView, ImageView imageView2, SubsamplingScaleImageView subsamplingScaleImageView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, WebView webView) {
        this.container = relativeLayout;
        this.buttonDelete = textView;
        this.buttonDownload = button;
        this.buttonRetake = button2;
        this.iconClose = imageView;
        this.iconEmpty = imageView2;
        this.imageViewer = subsamplingScaleImageView;
        this.panelEmptyViewer = linearLayout;
        this.progressViewer = progressBar;
        this.textActionInfo = textView2;
        this.textEmptyDetail = textView3;
        this.textEmptyTitle = textView4;
        this.webViewer = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return container;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied to the root.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned view
        // as the layout root, so bind can cast it; passing true would return the parent instead.
        View root = inflater.inflate(LayoutIds.layout_view_media, parent, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id yields a null field rather than an error here, and a root that is not a
     * RelativeLayout throws ClassCastException.
     */
    public static LayoutBinding bind(View rootView) {
        return new LayoutBinding(
                (RelativeLayout) rootView,
                rootView.findViewById(R.id.button_delete),
                rootView.findViewById(R.id.button_download),
                rootView.findViewById(R.id.button_retake),
                rootView.findViewById(R.id.icon_close),
                rootView.findViewById(R.id.icon_empty),
                rootView.findViewById(R.id.image_viewer),
                rootView.findViewById(R.id.panel_empty_viewer),
                rootView.findViewById(R.id.progress_viewer),
                rootView.findViewById(R.id.text_action_info),
                rootView.findViewById(R.id.text_empty_detail),
                rootView.findViewById(R.id.text_empty_title),
                rootView.findViewById(R.id.web_viewer));
    }
}
