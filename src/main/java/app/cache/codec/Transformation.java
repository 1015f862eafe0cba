package app.cache.codec;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource to a target size.
 */
public interface Transformation extends Key {

	/**
	 * Returns the transformed resource.
	 * @param width Desired width.
	 * @param height Desired height.
	 */
	Resource transform(Context context, Resource resource, int width, int height);
}
