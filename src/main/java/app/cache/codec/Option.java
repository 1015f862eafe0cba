/*
 * Pairs a non-empty string key with a default value and an OptionUpdater. equals and hashCode use
 * only the key, so two options with the same key are equal even when their values or updaters
 * differ, and they occupy the same map entry. keyBytes starts null and Options fills it on the
 * first digest.
 */
package app.cache.codec;

import android.text.TextUtils;


/**
 * A configurable option identified by its key.
 */
public final class Option {
	/**
	 * The body is empty, so an option using this updater adds nothing to a digest.
	 */
	public static final OptionUpdater DEFAULT_UPDATER = (keyBytes, value, messageDigest) -> { };
	public final String key;
	public final Object value;

	public final OptionUpdater updater;

	public volatile byte[] keyBytes;

	public Option(String key, Object value, OptionUpdater updater) {
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.value = value;
		this.updater = updater;
	}


	/**
	 * Returns a new option with the given key and the default updater.
	 */
	public static Option create(Object value, String key) {
		return new Option(key, value, DEFAULT_UPDATER);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Option) {
			Option other = (Option) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{"
				+ "key='"
				+ key
				+ '\''
				+ '}';
	}
}
