/*
 * Reuses objects through a deque that is locked on every access. acquire hands out a pooled
 * PoolItem, or a new one when the deque is empty.
 */
package app.cache2;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool(int variant) {
        if (variant != 1) {
            this.pool = new ArrayDeque();
        } else {
            char[] hexDigits = o5.n_2.a;
            this.pool = new ArrayDeque(0);
        }
    }

    public final PoolItem acquire() {
        PoolItem poolItem;
        synchronized (pool) {
            poolItem = (PoolItem) pool.poll();
        }
        return poolItem != null ? poolItem : new PoolItem();
    }

    public final void release(PoolItem item) {
        synchronized (pool) {
            // The pool keeps at most 10 items, and any release beyond that simply drops the item.
            if (pool.size() < 10) {
                pool.offer(item);
            }
        }
    }

    public final synchronized void recycle(o4.e_2 pooledObject) {
        // Both references are cleared first, so a pooled object holds nothing from its last use.
        pooledObject.b = null;
        pooledObject.c = null;
        synchronized (pool) {
            pool.offer(pooledObject);
        }
    }
}
