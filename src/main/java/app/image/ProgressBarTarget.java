package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import load.LoadSource;

import request.LoadListener;

import target.LoadTarget;

/**
 * Listener that only hides the progress bar and notifies the callback.
 */
public final class ProgressBarTarget implements LoadListener {

	public final ProgressBar progressBar;
	public final ImageCallback callback;

	public ProgressBarTarget(ProgressBar progressBar, ImageCallback callback) {
		this.progressBar = progressBar;
		this.callback = callback;
	}

	@Override
	public void a() {
		if (this.progressBar != null) {
			this.progressBar.setVisibility(View.GONE);
		}

		if (this.callback != null) {
			this.callback.onLoadStarted();
		}
	}

	@Override
	public void b(Object resource, Object model, LoadTarget target, LoadSource dataSource, boolean isFirstResource) {
		// The resource is cast but not used; a non-Drawable resource still fails here.
		Drawable drawab = (Drawable) resource;

		if (this.progressBar != null) {
			this.progressBar.setVisibility(View.GONE);
		}

		if (this.callback != null) {
			// onLoadFailed is called on this ready path, matching how ProgressTarget reports a
			// shown bitmap.
			this.callback.onLoadFailed();
		}
	}



}
