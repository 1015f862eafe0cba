package app.registry2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyMap;
import load.ElementCopier;
import load.ElementEntry;
import transcode.DefaultFetcher;
import util.CreateRequestHost;

public final class LoadPathRegistry {
    /**
     * Shared placeholder built once at class load. Every type slot is Object, and it holds one
     * element entry built from an empty list and a DefaultFetcher.
     */
    public static final ElementCopier empty;
    public final KeyMap entries = new KeyMap();
    public final AtomicReference cache = new AtomicReference();

    static {
        List emptyList = Collections.emptyList();
        empty = new ElementCopier(Object.class, Object.class, Object.class, Collections.singletonList(new ElementEntry(Object.class, Object.class, Object.class, emptyList, new DefaultFetcher(), null)), null);
    }

    /**
     * Writes lock the entries map itself, so readers must lock that same object to see a
     * consistent map.
     */
    public final void put(Class cls, Class cls2, Class cls3, ElementCopier loadPath) {
        synchronized (this.entries) {
            // A missing load path is stored as the shared empty placeholder.
            this.entries.put(new CreateRequestHost(cls, cls2, cls3), loadPath == null ? empty : loadPath);
        }
    }
}
