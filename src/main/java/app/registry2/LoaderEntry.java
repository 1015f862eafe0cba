/*
 * Holds a model class and the FileEncoder given for it, both fixed at construction.
 */
package app.registry2;

import app.cache.codec.FileEncoder;

public final class LoaderEntry {
    public final Class modelClass;
    public final FileEncoder loader;

    public LoaderEntry(Class cls, FileEncoder loadProvider) {
        this.modelClass = cls;
        this.loader = loadProvider;
    }
}
