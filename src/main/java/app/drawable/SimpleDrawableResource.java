/*
 * Subclass of Glide's TransitionOptions that adds no settings of its own.
 */
package app.drawable;

import com.bumptech.glide.TransitionOptions;

public final class SimpleDrawableResource extends TransitionOptions
{
}
