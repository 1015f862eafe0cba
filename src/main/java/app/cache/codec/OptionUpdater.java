package app.cache.codec;

import java.security.MessageDigest;

/**
 * Feeds an {@link Option}'s key bytes and value into a digest.
 */
public interface OptionUpdater {

	/**
	 * Updates the given digest with an {@link Option}'s key bytes and value.
	 *
	 * @param keyBytes      The bytes of the {@link Option}'s key.
	 * @param option        The {@link Option}'s value.
	 * @param messageDigest The {@link java.security.MessageDigest} to be updated.
	 */
	void updateDigest(byte[] keyBytes, Object option, MessageDigest messageDigest);
}
