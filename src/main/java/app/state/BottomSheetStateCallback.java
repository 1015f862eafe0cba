/*
 * Reacts only to the settled collapsed state. It hides the activity's llBottomSheetVoid backdrop,
 * then calls the fragment's onActivityReady, and other states and slide progress are ignored.
 */
package app.state;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valdevel.component_base_feature.BaseAppActivity;
import com.valdevel.component_base_feature.BaseAppFragment;

/**
 * Bottom sheet callback a fragment adds to its activity's sheet. Once the sheet has collapsed,
 * the dimmed backdrop behind it is hidden so the screen takes touches again. The kind tells which
 * screen set it up and does not change the behaviour.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseAppFragment fragment;
    public final int kind;

    public BottomSheetStateCallback(BaseAppFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        // getActivity is null once the fragment is detached, and the cast needs a BaseAppActivity.
        // A collapse seen in either case changes nothing, not even the backdrop.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && fragment.getActivity() instanceof BaseAppActivity) {
            ((BaseAppActivity) fragment.getActivity()).binding.llBottomSheetVoid.setVisibility(View.GONE);
            // the sheet is closed: the screen that showed it, while still shown, goes on with what the sheet reported
            if (fragment.isAdded()) fragment.onActivityReady();
        }
    }

    /**
     * Slide offsets are not needed, because only the collapsed end state matters.
     */
    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
