/*
 * Builds object pools for dialog hosts. Each pool made here gets its own size-bounded store, but
 * all of them share one static resetter.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ObjectPool;

import pools.SizedPool;

import resetters.PoolResetter;

public abstract class DialogFactory {
    public static final PoolResetter sharedPool = new PoolResetter(3);

    public static ObjectPool createDialogHost(int host, @NonNull WithMeteranCreator creator) {
        SizedPool env = new SizedPool(host);
        return new ObjectPool(env, creator, sharedPool);
    }
}
