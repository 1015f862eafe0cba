/*
 * Turns cache keys into hex strings by hashing them with pooled digests, and remembers the results
 * in an o5.j_2 cache built with 1000.
 */
package app.cache2;

import ti.q0_2;

public final class SafeKeyGenerator {
    public final androidx.appcompat.app.e_2 digestPool;
    public final o5.j_2 safeKeyCache = new o5.j_2(1000L);

    public SafeKeyGenerator() {
        android.support.v4.media.session.m_2 digestFactory = new android.support.v4.media.session.m_2(this, 26);
        this.digestPool = p5.d_2.a(10, digestFactory);
    }

    public final String computeKey(q4.e_2 key) {
        // Borrows a DigestHolder from the pool. The finally block returns it even when hashing
        // throws.
        Object pooled = this.digestPool.m();
        q0_2.b(pooled);
        DigestHolder digestHolder = (DigestHolder) pooled;
        try {
            // The key is handed the digest to update before digest() completes the hash.
            key.a(digestHolder.messageDigest);
            byte[] digest = digestHolder.messageDigest.digest();
            char[] buffer = o5.n_2.b;
            // The shared buffer stays locked until the string is built from it
            synchronized (buffer) {
                // Each byte becomes two chars, high nibble first. For example, byte -1 gives
                // indexes 15 and 15, and byte 0x1A gives 1 and 10.
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    int offset = i * 2;
                    char[] hexDigits = o5.n_2.a;
                    buffer[offset] = hexDigits[(b & 255) >>> 4];
                    buffer[offset + 1] = hexDigits[b & 15];
                }
                return new String(buffer);
            }
        } finally {
            this.digestPool.e(digestHolder);
        }
    }

    public final String getSafeKey(q4.e_2 key) {
        String str;
        synchronized (this.safeKeyCache) {
            str = (String) this.safeKeyCache.a(key);
        }
        // On a miss the key is hashed, and in either case the result is stored again under the
        // key.
        if (str == null) {
            str = computeKey(key);
        }
        synchronized (this.safeKeyCache) {
            this.safeKeyCache.d(key, str);
        }
        return str;
    }
}
