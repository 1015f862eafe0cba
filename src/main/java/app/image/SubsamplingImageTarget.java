package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import image.transition.Transition;

import target.ResourceTarget;

/**
 * Displays a loaded Bitmap in a subsampling view after hiding the progress indicator.
 */
public final class SubsamplingImageTarget extends ResourceTarget
{
	public final ProgressBar progressBar;
	public final SubsamplingScaleImageView imageView;

	public SubsamplingImageTarget(ProgressBar progressBar, SubsamplingScaleImageView imageView)
	{
		this.progressBar = progressBar;
		this.imageView = imageView;
	}

	@Override
	public final void d(Object resource, Transition transition)
	{
		// The resource must be a Bitmap, otherwise the cast throws.
		Bitmap bitmap = (Bitmap) resource;
		ProgressBar progressBar = this.progressBar;
		if (progressBar != null)
		 progressBar.setVisibility(View.GONE);

		// Wraps the bitmap for the view's tiled display.
		ImageSource source = ImageSource.bitmap(bitmap);
		this.imageView.setImage(source);
	}
}
