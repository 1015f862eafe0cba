package app.state;

import android.text.TextUtils;
import android.view.View;

import com.valdevel.component_base_feature.BaseAppFragment;

/**
 * One listener type for two actions; fields are reused with different meanings per kind, so the
 * constructor order of assignments matters for the casts in onClick. Only kind 0 (download the
 * previewed file) is kept.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For this action the fragment goes in fourth and title in second, not in argument order.
     */
    public MultiActionClickListener(String url, BaseAppFragment fragment, String title, String device) {
        this.kind = 0;
        this.first = url;
        this.fourth = fragment;
        this.second = title;
        this.third = device;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                String url = (String) this.first;
                BaseAppFragment fragment = (BaseAppFragment) this.fourth;
                String title = (String) this.second;
                String device = (String) this.third;
                BaseAppFragment.Companion companion = BaseAppFragment.Companion;
                // An empty or null url makes the click a no-op.
                if (!TextUtils.isEmpty(url)) {
                    fragment.setDownloadRequest(title, url, "Authorization", device);
                    return;
                }
                return;
            // The other kind (ExoPlayer's track-selection click, which R8 merged into this class)
            // works on private classes of StyledPlayerControlView and is left out.
            default:
                return;
        }
    }
}
