/*
 * Drives page loading for several screens through one WebViewClient, with kind choosing the branch
 * in each callback and target naming the screen it acts on. Kinds 0 through 8 expect
 * WebviewDetailFragment, FileViewerFragment, BlogDetailFragment, FaqFragment,
 * TermConditionFragment, VideoCallActivity, ClinicFragment, DinsosFragment and NewsDetailFragment,
 * and any other kind expects WebhubDetailFragment. When a page finishes loading, the client
 * switches loading, error and content views, hides parts of the page with injected scripts, and
 * schedules delayed work on the screen's own Handler. The screen keeps that scheduled Runnable in
 * a field so that a later event can cancel it. The screen also supplies its binding and handler,
 * which must be ready before the WebView starts loading.
 */
package app.ui.listeners;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;
import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment;
import com.valdevel.feature_utils.ui.faq.FaqFragment;
import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;
import com.valdevel.feature_vcall.ui.VideoCallActivity;

import app.config2.PrefsUtil;
import app.files.NetworkUtils;
import app.resources2.StringResources;

import videocall.VideoCallBinding;

import id.fendador.miterio.ui.clinic.ClinicFragment;
import id.fendador.miterio.ui.dinsos.DinsosFragment;
import id.fendador.miterio.ui.news.NewsDetailFragment;
import id.fendador.miterio.ui.webhub.WebhubDetailFragment;

import app.tasks.ScriptRunnable;

import app.text.StringUtils;
import app.text.StringUtils2;

public final class PageWebViewClient extends WebViewClient {
    // Selects which screen this client serves; each callback branches on it.
    public final int kind;
    /**
     * Owning screen, stored untyped; each branch casts it to the type that its kind expects, so
     * the pair passed to the constructor must match or the cast fails.
     */
    public final Object target;

    /**
     * Takes no checks; a kind outside 0 to 8 falls to the default branches, which treat target as
     * WebhubDetailFragment.
     */
    public PageWebViewClient(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called for every sub-resource the page fetches, so it can fire many times per page; only
     * kind 2 does more than the base behaviour.
     */
    @Override
    public final void onLoadResource(WebView webView, String str) {
        switch (this.kind) {
            case 1:
                super.onLoadResource(webView, str);
                return;
            case 2:
                super.onLoadResource(webView, str);
                try {
                    // Concatenating with an empty string turns a null URL into the text "null", so
                    // the contains and replace calls below never receive null.
                    String str2 = "" + str;
                    BlogDetailFragment blogDetailFragment = (BlogDetailFragment) this.target;
                    // Hiding the WebView on every resource load keeps the page hidden while
                    // scripts and images are still arriving; it is shown again only by the delayed
                    // callback below.
                    blogDetailFragment.getBinding().webView.setVisibility(View.GONE);
                    BlogDetailFragment.hideWebElements(blogDetailFragment);
                    // pageUrl changes only when the loaded resource URL contains blogApiUrl.
                    // Otherwise it keeps its previous value.
                    if (StringUtils2.contains(str2, blogDetailFragment.blogApiUrl, false)) {
                        // Example: with blogApiUrl "A/api", blogReadUrl "A/read" and a resource
                        // "A/api/5", pageUrl becomes "A/read/5", assuming the replace call swaps
                        // every occurrence.
                        blogDetailFragment.pageUrl = StringUtils.replace(str2, blogDetailFragment.blogApiUrl, blogDetailFragment.blogReadUrl, false);
                    }
                    // Debounce: only the last resource load within a second triggers the callback.
                    if (blogDetailFragment.pendingCallback != null) {
                        blogDetailFragment.handler.removeCallbacks(blogDetailFragment.pendingCallback);
                    }
                    // The new callback is stored on the fragment so that the next resource load
                    // can cancel it; hideWebElements runs again here because late resources may
                    // have restored hidden elements.
                    blogDetailFragment.pendingCallback = () -> {
                        BlogDetailFragment.hideWebElements(blogDetailFragment);
                        blogDetailFragment.getBinding().webView.setVisibility(View.VISIBLE);
                        blogDetailFragment.getBinding().progressBar.setVisibility(View.GONE);
                    };
                    // Example: resources loading at 0, 300 and 900 ms reveal the page at 1900 ms,
                    // a second after the last one.
                    blogDetailFragment.handler.postDelayed(blogDetailFragment.pendingCallback, 1000);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // The video call screen does its work in onPageFinished and the URL callbacks, not
            // here.
            case 5:
                super.onLoadResource(webView, str);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    /**
     * Runs once per finished navigation, reloads included; most branches finish by hiding a
     * loading view and choosing between content and error views.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                try {
                    WebviewDetailFragment webviewDetailFragment = (WebviewDetailFragment) obj;
                    // Replacing the stored Runnable means a page that finishes several times keeps
                    // only the last scheduled hide, one second after the last finish.
                    Runnable previousRunnable = webviewDetailFragment.pendingRunnable;
                    Handler handler = webviewDetailFragment.handler;
                    if (previousRunnable != null) {
                        handler.removeCallbacks(previousRunnable);
                    }
                    // The delayed step hides the progress bar shown before loading.
                    Runnable runnable = () -> webviewDetailFragment.getBinding().progressBar.setVisibility(View.GONE);
                    webviewDetailFragment.pendingRunnable = runnable;
                    handler.postDelayed(runnable, 1000);
                    ((WebviewDetailFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // File viewer: unlike the other kinds, this one first calls the base implementation.
            case 1:
                super.onPageFinished(webView, str);
                try {
                    // An empty page means the document did not render; retry when online.
                    if (webView.getContentHeight() == 0) {
                        // Each reload ends in another onPageFinished, so retries repeat while the
                        // content height stays 0 and the device is online. In that retry path the
                        // progress bar stays visible; when offline, the download layout replaces
                        // the WebView and the progress bar is hidden.
                        if (NetworkUtils.isConnected(((FileViewerFragment) obj).getContext())) {
                            webView.reload();
                            ((FileViewerFragment) obj).getBinding().webView.setVisibility(View.VISIBLE);
                            ((FileViewerFragment) obj).getBinding().downloadLayout.setVisibility(View.GONE);
                            return;
                        }
                        ((FileViewerFragment) obj).getBinding().webView.setVisibility(View.GONE);
                        ((FileViewerFragment) obj).getBinding().downloadLayout.setVisibility(View.VISIBLE);
                        ((FileViewerFragment) obj).getBinding().progressBar.setVisibility(View.GONE);
                        return;
                    }
                    ((FileViewerFragment) obj).getBinding().progressBar.setVisibility(View.GONE);
                    // A non-empty page only needs the progress bar removed, because the WebView
                    // keeps its current visibility.
                    return;
                } catch (Exception unused2) {
                    return;
                }
            // Connectivity is checked after loading, not before, so a page that failed offline
            // shows noConnectionView instead of the WebView. The loading view is hidden in both
            // cases.
            case 2:
                try {
                    BlogDetailFragment.hideWebElements((BlogDetailFragment) obj);
                    if (((BlogDetailFragment) obj).getBinding().webView != null) {
                        if (NetworkUtils.isConnected(((BlogDetailFragment) obj).getContext())) {
                            ((BlogDetailFragment) obj).getBinding().webView.setVisibility(View.VISIBLE);
                            ((BlogDetailFragment) obj).getBinding().noConnectionView.setVisibility(View.GONE);
                        } else {
                            ((BlogDetailFragment) obj).getBinding().webView.setVisibility(View.GONE);
                            ((BlogDetailFragment) obj).getBinding().noConnectionView.setVisibility(View.VISIBLE);
                        }
                        ((BlogDetailFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                try {
                    // Hide the site's own header and footer sections.
                    webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
                    FaqFragment faqFragment = (FaqFragment) obj;
                    if (faqFragment.getBinding().webView != null) {
                        if (NetworkUtils.isConnected(((FaqFragment) obj).getContext())) {
                            ((FaqFragment) obj).getBinding().webView.setVisibility(View.VISIBLE);
                            ((FaqFragment) obj).getBinding().noConnectionView.setVisibility(View.GONE);
                        } else {
                            ((FaqFragment) obj).getBinding().webView.setVisibility(View.GONE);
                            ((FaqFragment) obj).getBinding().noConnectionView.setVisibility(View.VISIBLE);
                        }
                        ((FaqFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception unused4) {
                    return;
                }
            // Terms screen: the same pattern as the FAQ, with more page sections hidden before the
            // connectivity check.
            case 4:
                try {
                    webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
                    webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementById('navbar_menu').style.display='none';", null);
                    webView.evaluateJavascript("document.getElementsByClassName('container pt-5')[0].style.display='none';", null);
                    // If the binding's WebView is null, the loading view is left as it is.
                    TermConditionFragment termConditionFragment = (TermConditionFragment) obj;
                    if (termConditionFragment.getBinding().webView != null) {
                        if (NetworkUtils.isConnected(((TermConditionFragment) obj).getContext())) {
                            ((TermConditionFragment) obj).getBinding().webView.setVisibility(View.VISIBLE);
                            ((TermConditionFragment) obj).getBinding().noConnectionView.setVisibility(View.GONE);
                        } else {
                            ((TermConditionFragment) obj).getBinding().webView.setVisibility(View.GONE);
                            ((TermConditionFragment) obj).getBinding().noConnectionView.setVisibility(View.VISIBLE);
                        }
                        ((TermConditionFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception unused5) {
                    return;
                }
            case 5:
                // This branch has no try block, so a wrong target type or a failing binding access
                // propagates out of the callback.
                VideoCallActivity videoCallActivity = (VideoCallActivity) obj;
                // The call id is stored as text in the default preferences under a fixed key on
                // each page finish.
                PrefsUtil.putDefaultPreference("INCOMING_VCALL_ID", "" + videoCallActivity.callId);
                VideoCallBinding videoCallBinding = videoCallActivity.binding;
                if (videoCallBinding == null) {
                    videoCallBinding = null;
                }
                // Hide the conference watermark inside the embedded frame.
                videoCallBinding.webView.evaluateJavascript("document.getElementById('jitsiConferenceFrame0').contentWindow.document.getElementsByClassName('watermark leftwatermark')[0].style.display = 'none'", null);
                VideoCallBinding videoCallBinding2 = videoCallActivity.binding;
                if (videoCallBinding2 == null) {
                    videoCallBinding2 = null;
                }
                videoCallBinding2.webView.evaluateJavascript("document.getElementById('jitsiConferenceFrame0').contentWindow.document.getElementsByClassName('watermark leftwatermark')[0].style.display='none';", null);
                VideoCallBinding videoCallBinding3 = videoCallActivity.binding;
                if (videoCallBinding3 == null) {
                    videoCallBinding3 = null;
                }
                // Stop the loading animation.
                LottieAnimationView lottieAnimationView = videoCallBinding3.loadingAnimation;
                lottieAnimationView.cancelAnimation();
                VideoCallBinding videoCallBinding4 = videoCallActivity.binding;
                if (videoCallBinding4 == null) {
                    videoCallBinding4 = null;
                }
                // The WebView is made visible before onConferencePageLoaded runs, and the loading
                // animation and waiting view are hidden only after it returns.
                videoCallBinding4.webView.setVisibility(View.VISIBLE);
                videoCallActivity.onConferencePageLoaded();
                VideoCallBinding videoCallBinding5 = videoCallActivity.binding;
                if (videoCallBinding5 == null) {
                    videoCallBinding5 = null;
                }
                videoCallBinding5.loadingAnimation.setVisibility(View.GONE);
                VideoCallBinding videoCallBinding6 = videoCallActivity.binding;
                if (videoCallBinding6 == null) {
                    videoCallBinding6 = null;
                }
                videoCallBinding6.waitingView.setVisibility(View.GONE);
                // Only when callState is 0 and role matches the officer string resource does the
                // officer get action controls and a timeout.
                if (videoCallActivity.callState == 0 && StringUtils.equals(videoCallActivity.role, videoCallActivity.getString(StringResources.officer), false)) {
                    VideoCallBinding videoCallBinding7 = videoCallActivity.binding;
                    if (videoCallBinding7 == null) {
                        videoCallBinding7 = null;
                    }
                    videoCallBinding7.officerActionsView.setVisibility(View.VISIBLE);
                    // The null check means that repeated page finishes post the timeout only once;
                    // postDelayed takes milliseconds, so leaveCall runs after 50 seconds unless
                    // timeoutRunnable is cancelled elsewhere.
                    if (videoCallActivity.timeoutRunnable == null) {
                        // With no answer in time the officer leaves the call.
                        Runnable timeoutRunnable = videoCallActivity::leaveCall;
                        videoCallActivity.timeoutRunnable = timeoutRunnable;
                        videoCallActivity.timeoutHandler.postDelayed(timeoutRunnable, 50000);
                        return;
                    }
                    return;
                }
                return;
            // Clinic screen: the script step and the view step are in separate try blocks, so a
            // failure while injecting does not stop the WebView from being shown.
            case 6:
                try {
                    webView.evaluateJavascript("document.getElementsByClassName('header noprint')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementsByClassName('container-fluid')[0].style.marginTop = '24px';", null);
                    webView.evaluateJavascript("document.body.style.background = 'white';", null);
                } catch (Exception unused6) {
                }
                try {
                    ClinicFragment clinicFragment = (ClinicFragment) obj;
                    clinicFragment.getBinding().layoutContent.webView.setVisibility(View.VISIBLE);
                    ((ClinicFragment) obj).getBinding().layoutContent.progressBar.setVisibility(View.GONE);
                    return;
                } catch (Exception unused7) {
                    return;
                }
            case 7:
                try {
                    webView.evaluateJavascript("document.getElementsByClassName('navbar-header')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementsByClassName('navbar navbar-default navbar-static-top')[0].style.display='none';", null);
                    webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.display='none';", null);
                    // This line styles the same first row that the line above hides.
                    webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.marginTop = '24px';", null);
                    DinsosFragment dinsosFragment = (DinsosFragment) obj;
                    // Clearing the history after every finished page leaves nothing behind the
                    // current page for back navigation.
                    dinsosFragment.getBinding().layoutContent.webView.clearHistory();
                } catch (Exception unused8) {
                }
                // Runs even when the script block above failed, so loading and error views are
                // always reset after a finish.
                try {
                    DinsosFragment dinsosFragment2 = (DinsosFragment) obj;
                    dinsosFragment2.getBinding().layoutContent.loadingView.setVisibility(View.GONE);
                    ((DinsosFragment) obj).getBinding().layoutContent.webView.setVisibility(View.VISIBLE);
                    ((DinsosFragment) obj).getBinding().layoutContent.layoutError.setVisibility(View.GONE);
                    return;
                } catch (Exception unused9) {
                    return;
                }
            // News detail: the same one-second debounce as kind 0, with the delayed work in a
            // ScriptRunnable built from the finished URL and this fragment.
            case 8:
                try {
                    NewsDetailFragment newsDetailFragment = (NewsDetailFragment) obj;
                    ScriptRunnable previousTask = newsDetailFragment.getScriptRunnable();
                    Handler handler2 = newsDetailFragment.getHandler();
                    if (previousTask != null) {
                        handler2.removeCallbacks(previousTask);
                    }
                    ScriptRunnable task = new ScriptRunnable(str, newsDetailFragment, 18);
                    newsDetailFragment.setScriptRunnable(task);
                    handler2.postDelayed(task, 1000);
                    ((NewsDetailFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                    return;
                } catch (Exception unused10) {
                    return;
                }
            // Any kind not listed above is treated as the Webhub detail screen.
            default:
                try {
                    WebhubDetailFragment webhubDetailFragment = (WebhubDetailFragment) obj;
                    ScriptRunnable previousTask2 = webhubDetailFragment.getScriptRunnable();
                    // Webhub keeps its handler in mainHandler. The debounce rule is the same as
                    // for kinds 0 and 8: one second, with only the last URL kept.
                    Handler handler3 = webhubDetailFragment.getMainHandler();
                    if (previousTask2 != null) {
                        handler3.removeCallbacks(previousTask2);
                    }
                    // The finished URL is captured now, so the task that finally runs uses the URL
                    // of the last page that finished within the second.
                    ScriptRunnable task2 = new ScriptRunnable(str, webhubDetailFragment, 19);
                    webhubDetailFragment.setScriptRunnable(task2);
                    handler3.postDelayed(task2, 1000);
                    ((WebhubDetailFragment) obj).getBinding().loadingView.setVisibility(View.GONE);
                    return;
                } catch (Exception unused11) {
                    return;
                }
        }
    }

    /**
     * Returning true tells the WebView that the app has handled the navigation; most kinds do so
     * by loading the URL in the same view, so links stay inside it instead of going to another
     * app.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean z;
        switch (this.kind) {
            case 0:
                Uri url = webResourceRequest.getUrl();
                // With no WebView the request is reported as handled and simply dropped.
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url.toString());
                return true;
            // File viewer lets the WebView follow the link itself.
            case 1:
                return false;
            case 2:
                Uri url2 = webResourceRequest.getUrl();
                // A null URL is blocked; otherwise BlogDetailFragment.shouldOverrideUrl decides
                // whether the blog screen handles it.
                if (webResourceRequest.getUrl() == null) {
                    return true;
                }
                return BlogDetailFragment.shouldOverrideUrl((BlogDetailFragment) this.target, url2.toString());
            case 3:
                Uri url3 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url3.toString());
                return true;
            case 4:
                Uri url4 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url4.toString());
                return true;
            // The video call screen loads the URL in its binding's WebView, not the one passed in,
            // and returns false, so the WebView may also continue with the original request; a
            // null URL returns true.
            case 5:
                Uri url5 = webResourceRequest.getUrl();
                if (webResourceRequest.getUrl() != null) {
                    VideoCallBinding videoCallBinding = ((VideoCallActivity) this.target).binding;
                    if (videoCallBinding == null) {
                        videoCallBinding = null;
                    }
                    videoCallBinding.webView.loadUrl(url5.toString());
                    z = false;
                } else {
                    z = true;
                }
                return z;
            case 6:
                Uri url6 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url6.toString());
                return true;
            case 7:
                Uri url7 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url7.toString());
                return true;
            case 8:
                Uri url8 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url8.toString());
                return true;
            default:
                Uri url9 = webResourceRequest.getUrl();
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(url9.toString());
                return true;
        }
    }

    /**
     * Older String-based form of the callback; only kinds 2 and 5 change it, and every other kind
     * keeps the base class behaviour.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 2:
                // A null or empty URL counts as handled and is ignored; any other URL goes to the
                // blog fragment's own check.
                return !TextUtils.isEmpty(str) ? BlogDetailFragment.shouldOverrideUrl((BlogDetailFragment) this.target, str) : true;
            case 5:
                boolean z = true;
                // Same as the request form for kind 5: a non-empty URL is loaded in the activity's
                // WebView and false is returned, while an empty one returns true.
                if (!TextUtils.isEmpty(str)) {
                    VideoCallBinding videoCallBinding = ((VideoCallActivity) this.target).binding;
                    if (videoCallBinding == null) {
                        videoCallBinding = null;
                    }
                    videoCallBinding.webView.loadUrl(str);
                    z = false;
                }
                return z;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
