/*
 * Glide resource decoder that accepts every source and wraps a non-null Drawable in a
 * SizedDrawableResource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public final class DrawableDecoder implements ResourceDecoder
{
	@Override
	public final boolean handles(Object source, Options options)
	{
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options)
	{
		Drawable drawable = (Drawable)source;
		// A null source yields null instead of a resource; a non-Drawable source fails at the cast
		// above.
		return drawable != null ? new SizedDrawableResource(drawable) : null;
	}
}
