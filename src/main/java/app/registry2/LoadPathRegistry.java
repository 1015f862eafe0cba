/*
 * Records a Glide LoadPath per triple of classes, keyed by MultiClassKey in a map that put locks
 * on.
 */
package app.registry2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public final class LoadPathRegistry {
    /**
     * Built once in the static block: an Object-to-Object LoadPath with a single DecodePath that
     * has no decoders and a UnitTranscoder.
     */
    public static final LoadPath empty;
    public final SimpleArrayMap entries = new SimpleArrayMap();
    public final AtomicReference cache = new AtomicReference();

    static {
        List emptyList = Collections.emptyList();
        empty = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, emptyList, new UnitTranscoder(), null)), null);
    }

    /**
     * Overwrites any path held for the same cls, cls2 and cls3; the cache field is not read or
     * written here.
     */
    public final void put(Class cls, Class cls2, Class cls3, LoadPath loadPath) {
        synchronized (this.entries) {
            // A missing load path is stored as the shared empty placeholder.
            this.entries.put(new MultiClassKey(cls, cls2, cls3), loadPath == null ? empty : loadPath);
        }
    }
}
