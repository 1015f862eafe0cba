/*
 * Concrete drawable resource that reports the drawable's runtime class and estimates memory at
 * four bytes per intrinsic pixel.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class SizedDrawableResource extends DrawableResource
{
	public SizedDrawableResource(Drawable drawable)
	{
		super(drawable);
	}

	@Override
	public final Class getResourceClass()
	{
		return this.drawable.getClass();
	}

	@Override
	public final int getSize()
	{
		Drawable drawable = this.drawable;
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();

		// For example, 100x50 gives 20000; an unsized drawable reporting -1 for one dimension
		// gives a negative product, which is clamped to 1.
		return Math.max(1, height * width * 4);
	}

	@Override
	public final void recycle()
	{
	}
}
