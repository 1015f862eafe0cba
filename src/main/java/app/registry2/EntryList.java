/*
 * Holds one mutable, untyped list of entries and nothing else.
 */
package app.registry2;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList entries = new ArrayList();
}
