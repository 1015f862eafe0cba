package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Entries are looked up by ordinal, so contains and indexOf only find an element stored at the
     * index equal to its own ordinal.
     */
    public final Enum[] entries;

    /**
     * The given array is kept as is, so later changes to it show through this list.
     */
    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) obj;
        // An ordinal outside the array picks null, which never equals the non-null entry; with
        // three entries, ordinal 5 gives false.
        int ordinal = entry.ordinal();
        Enum[] values = this.entries;
        boolean result = true;
        // The entry at the element's ordinal must be the element itself
        if ((ordinal >= 0 && ordinal <= values.length - 1 ? values[ordinal] : null) != entry) {
            result = false;
        }
        return result;
    }

    @Override
    public final Object get(int i) {
        Enum[] values = this.entries;
        int length = values.length;
        AbstractList.Companion.a(i, length);
        return values[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] values = this.entries;
        // Identity comparison, so a constant of another enum type with the same ordinal still
        // returns -1.
        if ((ordinal >= 0 && ordinal <= values.length - 1 ? values[ordinal] : null) != entry) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // An element can match only at its ordinal, so its first and last index are the same.
        return indexOf((Enum) obj);
    }
}
