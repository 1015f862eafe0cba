/*
 * Process-wide singleton holding one LruCache limited to 20 entries.
 */
package app.text;

import androidx.collection.LruCache;

public final class CacheHolder
{
	public static final CacheHolder INSTANCE = new CacheHolder();

	public final LruCache cache = new LruCache(20);
}
