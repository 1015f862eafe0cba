/*
 * Pairs one MessageDigest with a p5.e_2 object exposed through f(). SafeKeyGenerator borrows these
 * holders from its pool to hash keys.
 */
package app.cache2;

import java.security.MessageDigest;

public final class DigestHolder implements p5.b_2 {
    public final MessageDigest messageDigest;
    public final p5.e_2 stateVerifier = new p5.e_2();

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final p5.e_2 f() {
        return this.stateVerifier;
    }
}
