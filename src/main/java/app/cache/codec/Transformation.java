package app.cache.codec;

import engine.GroupElementClickListener;

/**
 * Transforms a resource to a target size.
 */
public interface Transformation extends Key {

	/**
	 * Returns the transformed resource.
	 * @param width Desired width.
	 * @param height Desired height.
	 */
	GroupElementClickListener transform(com.bumptech.glide.d_2 context, GroupElementClickListener resource, int width, int height);
}
