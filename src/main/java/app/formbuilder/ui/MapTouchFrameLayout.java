/*
 * Wraps a map fragment's view so that touches on the map are not taken over by the enclosing
 * NestedScrollView.
 */
package app.formbuilder.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.valdevel.form_builder.CustomSupportMapFragment;

public final class MapTouchFrameLayout extends FrameLayout {
	public final CustomSupportMapFragment mapFragment;

	public MapTouchFrameLayout(CustomSupportMapFragment mapFragment, Context context) {
		super(context);
		this.mapFragment = mapFragment;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only down and up events ask the scroll view not to intercept, and other actions pass
		// straight through.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				// Disallow the touch request for parent scroll on touch of child view
				NestedScrollView scrollView = (NestedScrollView) mapFragment.mapDelegate.getScrollView();
				scrollView.requestDisallowInterceptTouchEvent(true);
				break;
		}
		// The event is still dispatched as usual, so the map receives every touch.
		return super.dispatchTouchEvent(ev);
	}
}
