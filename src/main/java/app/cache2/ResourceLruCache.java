/*
 * Cache of f0_2 resources built on o5.j_2. b counts a null value as 1 and any other value by its
 * a(), and c hands values on to the listener.
 */
package app.cache2;

import t4.f0_2;
import t4.r_2;

public final class ResourceLruCache extends o5.j_2 implements CacheEvictionListener {
    public RemovalListener diskCache;

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int b(Object value) {
        f0_2 resource = (f0_2) value;
        if (resource == null) {
            return 1;
        }
        return resource.a();
    }

    @Override
    public final void c(Object key, Object value) {
        q4.e_2 cacheKey = (q4.e_2) key;
        f0_2 resource = (f0_2) value;
        RemovalListener listener = this.diskCache;
        // The listener must be an r_2, whose e field receives the resource. Nothing happens while
        // no listener is set.
        if (listener != null && resource != null) {
            ((r_2) listener).e.c(resource);
        }
    }
}
