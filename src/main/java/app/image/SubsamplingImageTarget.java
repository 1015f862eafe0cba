/*
 * Glide custom target that hides an optional progress bar and then shows the decoded Bitmap in a
 * SubsamplingScaleImageView. The image view must be non-null. onLoadCleared does nothing, so the
 * view keeps showing the bitmap after the request is cleared.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SubsamplingImageTarget extends CustomTarget<Bitmap>
{
	public final ProgressBar progressBar;
	public final SubsamplingScaleImageView imageView;

	public SubsamplingImageTarget(ProgressBar progressBar, SubsamplingScaleImageView imageView)
	{
		this.progressBar = progressBar;
		this.imageView = imageView;
	}

	@Override
	public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		ProgressBar progressBar = this.progressBar;
		if (progressBar != null)
		 progressBar.setVisibility(View.GONE);

		// Wraps the bitmap as a subsampling image source so the view can display it.
		ImageSource source = ImageSource.bitmap(resource);
		this.imageView.setImage(source);
	}

	@Override
	public final void onLoadCleared(Drawable placeholder)
	{
	}
}
