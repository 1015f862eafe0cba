/*
 * Handles a scan result in one of two ways, chosen by type. With 0, target must be a
 * ScannerActivity, and non-null scanned text is returned to it as an OK result before it finishes;
 * any other type needs a ScanController target.
 */
package app.resources9;

import android.app.Activity;
import android.content.Intent;

import com.valdevel.component_barcode.ScannerActivity;

import java.util.List;

import tasks.ScriptRunnable;

import scanner.WithMeteranCreator;
import scanner.ScanResult;
import scanner.ScanController;
import feedback.ScanFeedback;

public final class ScannerCallback implements WithMeteranCreator {
	public final int type;
	public final Object target;

	public ScannerCallback(final Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onResult(ScanResult result) {
		switch (type) {
			case 0: {
				String resultCode = result.rawResult.text;
				if (resultCode != null) {
					Intent resultIntent = new Intent();
					resultIntent.putExtra(ScannerActivity.RESULT_EXTRA, resultCode);
					Activity thisActivity = (ScannerActivity) target;
					thisActivity.setResult(Activity.RESULT_OK, resultIntent);
					thisActivity.finish();
				}
				break;
			}
			// Pauses the camera first, plays feedback only if enabled (checked under the feedback
			// object's lock), then posts a ScriptRunnable carrying this callback and the result to
			// the controller's handler.
			default: {
				((ScanController) target).scannerView.cameraView.pause();
				ScanFeedback feedback = ((ScanController) target).feedback;
				synchronized (feedback) {
					if (feedback.enabled) {
						feedback.play();
					}
				}
				((ScanController) target).handler.post(new ScriptRunnable(17, this, result));
				break;
			}
		}
	}

	@Override
	public void onItems(List items) {

	}
}
