/*
 * Request listener that finishes a load into an ImageView, choosing a path by kind. Kinds 0 and 1
 * expect a PictureDrawable and render it through showPicture; any other kind expects a Bitmap and
 * sets it directly. Each path hides the optional progress bar and informs the optional callback,
 * and for non-zero kinds it also makes the image view clickable. Every handler returns false, so
 * Glide's default handling still runs.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressTarget implements RequestListener
{
	public final ProgressBar progressBar;
	public final ImageCallback callback;
	public final ImageView imageView;
	public final int kind;

	/**
	 * progressBar and callback may be null; imageView is used without a null check on every
	 * success path and on failure when kind is non-zero.
	 */
	public ProgressTarget(ProgressBar progressBar, ImageCallback callback, ImageView imageView, int kind)
	{
		this.kind = kind;
		this.progressBar = progressBar;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
	{
		int kind = this.kind;
		View imageView = this.imageView;
		ImageCallback callback = this.callback;
		View progressBar = this.progressBar;

		// Both branches hide the bar and call onLoadStarted; only a non-zero kind also makes the
		// image clickable.
		if (kind == 0)
		{
			if (progressBar != null)
				progressBar.setVisibility(View.GONE);

			if (callback != null)
				callback.onLoadStarted();
		}
		else
		{
			if (progressBar != null)
				progressBar.setVisibility(View.GONE);

			if (callback != null)
				callback.onLoadStarted();

			imageView.setClickable(true);
		}
		return false;
	}

	public final void showPicture(PictureDrawable drawabaleOrBitmap)
	{
		int kind = this.kind;
		ImageCallback callback = this.callback;
		ImageView imageView = this.imageView;
		View progressBar = this.progressBar;


	if (kind == 0)
	{
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);

		// A null result from toBitmap is reported through onLoadStarted and a non-null one through
		// onLoadFailed; the view is given the bitmap either way.
		Bitmap bitmap = ImageUtils.toBitmap(drawabaleOrBitmap);
		imageView.setImageBitmap(bitmap);

		if (callback != null)
		{
			if (bitmap != null)
				callback.onLoadFailed();
			else
				callback.onLoadStarted();

			return;
		}
	}
	else
	{
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);

		// Only non-zero kinds make the view clickable, and they do so before the bitmap is set.
		imageView.setClickable(true);
		Bitmap bitmap = ImageUtils.toBitmap(drawabaleOrBitmap);
		imageView.setImageBitmap(bitmap);

		if (callback != null)
		{
			if (bitmap != null)
				callback.onLoadFailed();
			else
				callback.onLoadStarted();

			return;
		}
	}
	}

	@Override
	public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
	{
		int kind = this.kind;

		// Kinds 0 and 1 take the PictureDrawable path; kind 2, for example, casts to Bitmap, and a
		// resource of the other type throws ClassCastException.
		if (kind != 0)
		{
	if (kind != 1)
	{
			 Bitmap bitmap = (Bitmap) resource;
			 View progressBar = this.progressBar;
			 if (progressBar != null)
				 progressBar.setVisibility(View.GONE);

			 ImageView imageView = this.imageView;
			 imageView.setClickable(true);
			 imageView.setImageBitmap(bitmap);
			 ImageCallback callback = this.callback;

			 if (callback != null)
			 {
				 // Only the Bitmap path calls the callback's onResourceReady, passing it the
				 // bitmap itself.
				 callback.onResourceReady(bitmap);
				 return false;
			 }
			 return false;
		  }

		PictureDrawable pictureDrawable = (PictureDrawable) resource;
		showPicture(pictureDrawable);
		return false;
	} else {
		PictureDrawable pictureDrawable = (PictureDrawable) resource;
		showPicture(pictureDrawable);
		return false;
	}

	}

}
