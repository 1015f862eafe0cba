/*
 * Touch listener whose mode decides whether touches pass through to the view.
 */
package app.detail.lambdas;

import android.view.MotionEvent;
import android.view.View;

import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

public final class FilterTouchListener implements View.OnTouchListener {

    public final int mode;

    public FilterTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 returns false, so the view handles touches normally. Any other mode returns true,
        // which consumes every touch so the view's own handling is skipped.
        switch (this.mode) {
            case 0:
                PrivaRaInformationFilterFragment.Companion helper = PrivaRaInformationFilterFragment.Companion;
                return false;
            default:
                int i = 0;
                return true;
        }
    }
}
