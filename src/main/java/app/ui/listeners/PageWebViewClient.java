package app.ui.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevel.feature_vcall.ui.VideoCallActivity;

import app.config2.PrefsUtil;
import app.resources2.StringResources;

import videocall.VideoCallBinding;

import app.text.StringUtils;

/**
 * One client class served several screens; the kind value picks the branch. The screens' branches
 * now stand in their own classes next to this one (WebviewDetailListeners 0, FileViewerListeners 1,
 * BlogDetailListeners 2, FaqListeners 3, TermConditionListeners 4, ClinicListeners 6,
 * DinsosListeners 7, NewsDetailListeners 8, WebhubDetailListeners for any other value); kind 5,
 * VideoCallActivity, stays here. Kind 5 has no try, so a mismatched target throws.
 */
public final class PageWebViewClient extends WebViewClient {
    // Selects which screen this client serves; each callback branches on it.
    public final int kind;
    public final Object target;

    public PageWebViewClient(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        switch (this.kind) {
            case 5:
                super.onLoadResource(webView, str);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Object obj = this.target;
        switch (this.kind) {
            case 5:
                VideoCallActivity videoCallActivity = (VideoCallActivity) obj;
                // The call id is stored as a string before any UI work. Prefixing with "" turns a
                // null id into the text "null" instead of throwing.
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
                videoCallBinding4.webView.setVisibility(0);
                // The WebView is made visible before onConferencePageLoaded runs. The loading and
                // waiting views are hidden after it.
                videoCallActivity.onConferencePageLoaded();
                VideoCallBinding videoCallBinding5 = videoCallActivity.binding;
                if (videoCallBinding5 == null) {
                    videoCallBinding5 = null;
                }
                videoCallBinding5.loadingAnimation.setVisibility(8);
                VideoCallBinding videoCallBinding6 = videoCallActivity.binding;
                if (videoCallBinding6 == null) {
                    videoCallBinding6 = null;
                }
                videoCallBinding6.waitingView.setVisibility(8);
                // Officer actions appear only while callState is 0 and the role string matches the
                // officer resource exactly. The timeout is 50000 ms, which is 50 s. The null check
                // means repeated page-finished events post it only once, so timers never stack.
                if (videoCallActivity.callState == 0 && StringUtils.equals(videoCallActivity.role, videoCallActivity.getString(StringResources.officer), false)) {
                    VideoCallBinding videoCallBinding7 = videoCallActivity.binding;
                    if (videoCallBinding7 == null) {
                        videoCallBinding7 = null;
                    }
                    videoCallBinding7.officerActionsView.setVisibility(0);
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
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean z;
        switch (this.kind) {
            case 5:
                Uri url5 = webResourceRequest.getUrl();
                // A null URL returns true and cancels. Otherwise the URL is loaded into the call's
                // own WebView and false is returned.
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
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 5:
                boolean z = true;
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
