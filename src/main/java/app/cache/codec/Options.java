/*
 * Serves as a cache Key built from a map of Option to value. updateDiskCacheKey walks the entries
 * by index, encodes each key once and caches the bytes on the Option, then hands them and the
 * stored value to that option's updater, so entry order and the updaters decide what reaches the
 * digest. Equality and hash come from the map alone.
 */
package app.cache.codec;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A mapping from options to their values.
 */
public final class Options implements Key {
	public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		for (int i = 0; i < values.size(); i++) {
			Object keyValue = values.keyAt(i);
			Option option = (Option) keyValue;
			Object value = values.valueAt(i);
			OptionUpdater updater = option.updater;
			if (option.keyBytes == null) {
				option.keyBytes = option.key.getBytes(Key.CHARSET);
			}
			updater.updateDigest(option.keyBytes, value, messageDigest);
		}
	}

	// Falls back to the option's own value when none was set.
	public Object getValue(Option option) {
		// containsKey is checked first, so an option explicitly mapped to null returns null rather
		// than its default.
		return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "Options{" + "values=" + values + '}';
	}
}
