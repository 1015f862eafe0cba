/*
 * Binds a web screen: a LollipopWebView, a loading ProgressBar, and a no-connection block with an
 * icon, description text and reload button. bind looks up the six children in a fixed nested
 * order, and the first missing one ends the chain with a NullPointerException naming its id. Only
 * after every child is found is the root cast to RelativeLayout, so a root of another type throws
 * ClassCastException at that point. The binding keeps only the six children; it stores no root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevel.component_design.LollipopWebView;

import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

import ui.ViewBindingContract;

/**
 * Implements the project's ViewBindingContract rather than androidx ViewBinding, and exposes no
 * root accessor.
 */
public final class WebScreenBinding implements ViewBindingContract {

    public final Button button;
    public final ImageView resultIcon;
    public final LinearLayout noConnectionLayout;
    public final ProgressBar progressBar;
    public final TextView resultDescText;
    public final LollipopWebView webView;

    /**
     * The six views are stored as given, with no checks. bind is the only path that ensures none
     * is null.
     */
    public WebScreenBinding(Button button, ImageView resultIcon,
                            LinearLayout noConnectionLayout,
                            ProgressBar progressBar, TextView resultDescText,
                            LollipopWebView webView) {
        this.button = button;
        this.resultIcon = resultIcon;
        this.noConnectionLayout = noConnectionLayout;
        this.progressBar = progressBar;
        this.resultDescText = resultDescText;
        this.webView = webView;
    }

    public static WebScreenBinding bind(View rootView) {
        // id carries the last id tried, so the final throw can name the missing view.
        int id;
        
        id = ResourceIds.btn_reload;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            
            id = ResourceIds.iv_search_result;
            ImageView resultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resultIcon != null) {
                
                id = ResourceIds.ll_no_connection;
                LinearLayout noConnectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (noConnectionLayout != null) {
                    
                    id = ResourceIds.pb_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        
                        id = ResourceIds.tv_search_result_desc;
                        TextView resultDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (resultDescText != null) {
                            
                            id = ResourceIds.wv_widget;
                            // The cast to LollipopWebView fails with ClassCastException if
                            // wv_widget is a plain WebView or another view type.
                            LollipopWebView webView = (LollipopWebView) ViewBindings.findChildViewById(rootView, id);
                            // The root's type is checked by a cast only once this last child is
                            // found. The cast result is not stored.
                            if (webView != null) {
                                
                                // RelativeLayout as root — no find needed
                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                // Argument order must match the constructor. The two layouts and
                                // the text view are easy to swap by type.
                                return new WebScreenBinding(
                                        button, resultIcon, noConnectionLayout,
                                        progressBar, resultDescText, webView);
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        // For example, if pb_loading is missing, the message ends with the resource name of
        // ResourceIds.pb_loading.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
