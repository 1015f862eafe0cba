/*
 * Keeps ProviderEntry objects in a list and finds an encoder for a class under the list's lock.
 */
package app.registry2;

import java.util.ArrayList;

import app.cache.codec.SizedFileEncoder;

public final class ProviderList {
    public final ArrayList entries = new ArrayList();

    public final synchronized SizedFileEncoder getProvider(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry entry = (ProviderEntry) this.entries.get(i);
            // The first match wins, so an entry for a supertype such as Object shadows any later
            // entries; the method returns null when none match.
            if (entry.modelClass.isAssignableFrom(cls)) {
                return entry.provider;
            }
        }
        return null;
    }
}
