/*
 * Watches a web view that shows a form element's media and replaces it with a fallback layout when
 * the page can't be shown. It treats three kinds of event as failure: a finished page or a
 * navigation whose URL contains one of three Google account sign-in addresses, and a load or HTTP
 * error on the main frame. In the sign-in cases it also puts a cannot-access message into the text
 * view found in the layout under the element's error-text tag. Links containing "youtube.com" are
 * opened through an external view intent instead of in the web view.
 */
package app.formbuilder.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import kotlin.text.StringsKt;
import res.FormStrings;

public final class LoginWebViewClient extends WebViewClient {
    public final WebView webView;
    public final LinearLayout layout;
    public final ElementDomainDao dao;
    public final FormElementRenderer controller;

    public LoginWebViewClient(WebView webView, LinearLayout layout, ElementDomainDao elementDomainDao, FormElementRenderer formController) {
        this.webView = webView;
        this.layout = layout;
        this.dao = elementDomainDao;
        this.controller = formController;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The checks are case-sensitive substring matches, so a URL that merely contains one of
        // the sign-in addresses, such as in a query string, also counts as a sign-in page.
        if (url == null || (!StringsKt.contains(url, "https://accounts.google.com/ServiceLogin", false) && !StringsKt.contains(url, "https://accounts.google.com/InteractiveLogin", false) && !StringsKt.contains(url, "https://accounts.google.com/v3/signin", false))) {
            return;
        }
        this.webView.setVisibility(View.GONE);
        this.layout.setVisibility(View.VISIBLE);

        // The text view is looked up by a tag derived from the element, so the message is set only
        // if the layout holds a view with that tag.
        TextView errorTextView = (TextView) this.layout.findViewWithTag(FormWidgetUtils.mediaErrorLayoutTextKey(this.dao));
        if (errorTextView != null) {
            errorTextView.setText(this.controller.getContext().getString(FormStrings.error_message_cant_access));
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Only an error for the main frame hides the web view; sub-resource errors are ignored.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        this.webView.setVisibility(View.GONE);
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // A null request takes the same path as a main-frame error and hides the web view.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        this.webView.setVisibility(View.GONE);
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request == null) {
            // Without a request there is no URL to inspect, so the default handling applies.
            return super.shouldOverrideUrlLoading(view, request);
        }
        String url = request.getUrl().toString();
        // Returning true keeps the web view from loading the link; the external app handles it
        // instead.
        if (StringsKt.contains(url, "youtube.com", false)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.controller.getContext().startActivity(intent);
            return true;
        }
        if (!StringsKt.contains(url, "https://accounts.google.com/ServiceLogin", false) && !StringsKt.contains(url, "https://accounts.google.com/InteractiveLogin", false) && !StringsKt.contains(url, "https://accounts.google.com/v3/signin", false)) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        this.webView.setVisibility(View.GONE);
        this.layout.setVisibility(View.VISIBLE);

        TextView errorTextView = (TextView) this.layout.findViewWithTag(FormWidgetUtils.mediaErrorLayoutTextKey(this.dao));
        if (errorTextView != null) {
            errorTextView.setText(this.controller.getContext().getString(FormStrings.error_message_cant_access));
        }
        // The sign-in page is hidden, but the default result is still returned, so the web view
        // may keep loading it behind the fallback layout.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
