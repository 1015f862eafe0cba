/*
 * Pairs a model class and a resource class with the ResourceDecoder that BucketRegistry matches
 * against them.
 */
package app.registry2;

import app.cache.codec.ResourceDecoder;

public final class FactoryEntry {
    public final Class modelClass;
    public final Class resourceClass;
    public final ResourceDecoder factory;

    public FactoryEntry(Class<Object> cls, Class<Object> cls2, ResourceDecoder puller) {
        this.modelClass = cls;
        this.resourceClass = cls2;
        this.factory = puller;
    }
}
