package app.drawable;

import android.graphics.drawable.Drawable;

import engine.GroupElementClickListener;

import load.Decoder;
import load.DrawableRes;

/**
 * Accepts any source and wraps it as a Drawable resource.
 */
public final class DrawableDecoder implements Decoder
{
	@Override
	public final boolean handles(Object source, DrawableRes options)
	{
		return true;
	}

	@Override
	public final GroupElementClickListener decode(Object source, int width, int height, DrawableRes options)
	{
		// The cast fails for sources that are not Drawables, since handles never rejects any.
		Drawable drawable = (Drawable)source;
		// A null source yields a null resource instead of an exception.
		return drawable != null ? new SizedDrawableResource(drawable) : null;
	}
}
