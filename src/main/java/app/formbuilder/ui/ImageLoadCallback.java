/*
 * Switches between an image view and a placeholder as an image load starts, fails or finishes. On
 * success, it sizes the image view so that the bitmap's longer side equals maxSize while keeping
 * the aspect ratio.
 */
package app.formbuilder.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageCallback;

public final class ImageLoadCallback implements ImageCallback {

	public final ImageView imageView;
	public final LinearLayout placeholderLayout;
	public final int maxSize;

	public ImageLoadCallback(ImageView imageView,
							 LinearLayout placeholderLayout,
							 int maxSize) {
		super();
		this.imageView = imageView;
		this.placeholderLayout = placeholderLayout;
		this.maxSize = maxSize;
	}

	@Override
	public void onLoadStarted() {
		imageView.setVisibility(View.GONE);
		placeholderLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * On failure the image view is shown again and its layout size is left unchanged.
	 */
	@Override
	public void onLoadFailed() {
		imageView.setVisibility(View.VISIBLE);
		placeholderLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResourceReady(Bitmap resource) {
		imageView.setVisibility(View.VISIBLE);
		placeholderLayout.setVisibility(View.GONE);

		int width = resource.getWidth();
		int height = resource.getHeight();
		int constrainedWidth = maxSize;
		int constrainedHeight = maxSize;

		// A square bitmap keeps maxSize by maxSize. For example, with maxSize 300, a 1200x800
		// bitmap gives 300 wide and 300*800/1200 = 200 high, and an 800x1200 bitmap gives 200 wide
		// and 300 high; the integer division truncates.
		if (width > height) {
			constrainedHeight =  (maxSize * height / width);
		} else if (height > width) {
			constrainedWidth = (maxSize * width / height);
		}

		// The cast assumes the image view's parent is a LinearLayout, and setLayoutParams is
		// called again so that the new size takes effect.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		layoutParams.width = constrainedWidth;
		layoutParams.height = constrainedHeight;
		imageView.setLayoutParams(layoutParams);
	}
}
