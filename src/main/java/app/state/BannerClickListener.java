/*
 * GONE rather than INVISIBLE, so the banner also gives up its layout space, and nothing here shows
 * it again.
 */
package app.state;

import android.view.View;

/**
 * Tapping the banner hides it.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final View banner;

    public BannerClickListener(View banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        banner.setVisibility(View.GONE);
    }
}
