package app.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valdevel.component_base_feature.BaseAppActivity;

/**
 * Layout listener on the activity's bottom sheet: once a custom view has been laid out in the
 * sheet, the sheet is shown and expanded to fit it, and the listener removes itself. The kind tells
 * which screen set it up and does not change the behaviour.
 */
public final class ColorRes implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseAppActivity activity;
    public final int kind;

    public ColorRes(BaseAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        activity.binding.llBottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.binding.llBottomSheet.setVisibility(View.VISIBLE);
        activity.binding.llBottomSheetVoid.setVisibility(View.VISIBLE);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
