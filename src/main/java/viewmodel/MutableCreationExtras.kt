package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Mutable extension of [CreationExtras] that is used when creating a new
 * [ViewModel][androidx.lifecycle.ViewModel]. Allows keys to be set or overwritten as expected.
 *
 * @constructor
 * Create a [MutableCreationExtras] container with additional pre-populated values.
 *
 * @param initialExtras
 * The values to add to the container during initialization.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Copies the given extras into this container so later set calls never touch
        // initialExtras.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null when the key is absent; the cast is unchecked, trusting set to store a value of
     * the key's type.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /**
     * Sets the given value for the associated key.
     *
     * @param key The key to associate the value with.
     * @param value The value to associate with the key.
     */
    public operator fun <T> set(key: Key<T>, value: T) {
        // Overwrites any existing value for the key, including one copied from initialExtras.
        extras[key] = value
    }
}
