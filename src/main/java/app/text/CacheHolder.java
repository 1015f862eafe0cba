package app.text;

import cache.BoundedCache;

/**
 * Process-wide holder for a single bounded cache of capacity 20.
 */
public final class CacheHolder
{
	public static final CacheHolder INSTANCE = new CacheHolder();

	public final BoundedCache cache = new BoundedCache(20);
}
