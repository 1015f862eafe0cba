package app.layout;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import u2.a_2;

/**
 * Of the views passed in, only the linear layout, progress bar and web view are kept; the rest are
 * accepted and dropped.
 */
public final class LayoutBinding implements a_2 {
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final WebView webView;

    public LayoutBinding(RelativeLayout relativeLayout, TextView textView, Button button, Button button2, ImageView imageView, ImageView imageView2, SubsamplingScaleImageView subsamplingScaleImageView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, WebView webView) {
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
