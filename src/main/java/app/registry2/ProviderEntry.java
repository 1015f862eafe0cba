/*
 * Holds a model class and its SizedFileEncoder, fixed at construction, for ProviderList to match
 * against.
 */
package app.registry2;

import app.cache.codec.SizedFileEncoder;

public final class ProviderEntry {
    public final Class modelClass;
    public final SizedFileEncoder provider;

    public ProviderEntry(Class cls, SizedFileEncoder dataRewinder) {
        this.modelClass = cls;
        this.provider = dataRewinder;
    }
}
