/*
 * Base Glide resource that holds one Drawable. get hands out a fresh copy built from the
 * drawable's constant state when it has one, and initialize prepares the backing bitmap or first
 * GIF frame for drawing.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;

public abstract class DrawableResource implements Resource, Initializable
{
	public final Drawable drawable;

	public DrawableResource(Drawable drawable)
	{
		// Null is rejected here, so get and initialize can use drawable without checks.
		if (drawable == null)
			throw new NullPointerException("Argument must not be null");
		else
			this.drawable = drawable;
	}

	@Override
	public final Object get()
	{
		Drawable drawable = this.drawable;
		Drawable.ConstantState state = drawable.getConstantState();
		// A drawable without constant state is returned as the shared instance itself.
		return state == null ? drawable : state.newDrawable();
	}

	@Override
	public void initialize()
	{
		Drawable drawable = this.drawable;

		if (drawable instanceof BitmapDrawable)
		((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		else if (drawable instanceof GifDrawable)
		((GifDrawable) drawable).getFirstFrame().prepareToDraw();
	}
}
