/*
 * Click handler that records the click through ClickTracker only when the clicked view has a
 * context, and then finishes the ScannerActivity it holds.
 */
package app.resources9;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.component_barcode.ScannerActivity;
import com.valdevel.core.ValdevelApp;

public final class BackClickListener implements View.OnClickListener {
	public final ScannerActivity activity;

	public BackClickListener(View view, ScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View it) {
		if (it.getContext() != null) {
			ClickTracker.trackClick(it, ValdevelApp.Companion, it);
		}
		ScannerActivity.Companion scannerActivityCompanion =
				ScannerActivity.Companion;
		activity.finish();
	}
}
