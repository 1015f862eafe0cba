/*
 * Keeps a list per triple of classes; putList stores it under a MultiClassKey of cls, cls2 and
 * cls3, replacing any earlier list, while holding the map's lock.
 */
package app.registry2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.MultiClassKey;

public final class ListRegistry {
    public final AtomicReference cache = new AtomicReference();
    public final SimpleArrayMap entries = new SimpleArrayMap();

    public final void putList(Class cls, Class cls2, Class cls3, List list) {
        synchronized (this.entries) {
            this.entries.put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }
}
