/*
 * Inflates or wraps the video_call layout. Both inflate overloads end in bind, and the private
 * constructor looks up every view once.
 */
package videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import id.fendador.miterio.R;

/** View binding for layout video_call (the call screen). */
public final class VideoCallBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final RelativeLayout rootView;
    public final WebView webView;
    public final TextView waitingView;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayout officerActionsView;
    public final Button btnMute;
    public final Button btnCamera;
    public final Button btnHangUp;

    /**
     * An id missing from the layout leaves its field null instead of failing here.
     */
    private VideoCallBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.web_view);
        this.waitingView = rootView.findViewById(R.id.waiting_view);
        this.loadingAnimation = rootView.findViewById(R.id.loading_animation);
        this.officerActionsView = rootView.findViewById(R.id.officer_actions_view);
        this.btnMute = rootView.findViewById(R.id.btn_mute);
        this.btnCamera = rootView.findViewById(R.id.btn_camera);
        this.btnHangUp = rootView.findViewById(R.id.btn_hang_up);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static VideoCallBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height are dropped, because
        // LayoutInflater needs a parent to build layout params.
        return inflate(inflater, null, false);
    }

    public static VideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added afterwards, so bind receives the RelativeLayout root
        // even when attaching. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.video_call, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VideoCallBinding bind(View view) {
        return new VideoCallBinding((RelativeLayout) view);
    }
}
