/*
 * Encrypts strings to Base64 text and decrypts them back with AES in CBC mode. The key is derived
 * with PBKDF2 on each call, and the IV is fixed. encrypt builds a new Cipher every time, while
 * decrypt reuses the cipher and iv fields and can read and fill a preference cache keyed by the
 * ciphertext. Checked crypto exceptions leave unchecked through sneakyThrow.
 */
package app.config2;

import android.util.Base64;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class AesCipher {
    /**
     * These feed PBEKeySpec in generateKey, so 256 bits gives a 32-byte AES key.
     */
    public final int iterations;
    public final int keyLength;
    public final Cipher cipher;
    public final IvParameterSpec iv;

    public AesCipher() {
        this.iterations = 1000;
        this.keyLength = 256;

        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] bytes = "dsA0232wewA&DA0A".getBytes(Charsets.UTF_8);
            this.iv = new IvParameterSpec(bytes);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Derives the key again on every call, so the same inputs always give the same key bytes.
     */
    public final SecretKeySpec generateKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] saltBytes = "YOUR_PBE_SALT".getBytes(Charsets.UTF_8);
        PBEKeySpec keySpecs = new PBEKeySpec("YOUR_PBE_PASSWORD".toCharArray(), saltBytes, iterations, keyLength);
        Key pbeKey = keyFactory.generateSecret(keySpecs);
        return new SecretKeySpec(pbeKey.getEncoded(), "AES");
    }

    public final String encrypt(String allData) {
        try {
            SecretKeySpec key = generateKey();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and these IV bytes equal the iv field, so decrypt can
            // undo this output.
            cipher.init(1, key, new IvParameterSpec("dsA0232wewA&DA0A".getBytes(Charsets.UTF_8)));
            byte[] encryptedBytes = cipher.doFinal(allData.getBytes(Charsets.UTF_8));
            String encryptedData = Base64.encodeToString(encryptedBytes, 0);
            return encryptedData;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * When isCached is true, a plaintext already stored under the ciphertext is returned without
     * decrypting.
     */
    public final String decrypt(String encryptedData, boolean isCached) {
        try {
            if (isCached) {
                String cachedData = PrefsUtil.getPreference(encryptedData);
                if (cachedData != null) {
                    return cachedData;
                }
            }
            SecretKeySpec key = generateKey();
            // Mode 2 is Cipher.DECRYPT_MODE, and re-initializing the shared field resets it before
            // doFinal.
            cipher.init(2, key, iv);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, 0));
            String decryptedData = new String(decryptedBytes, Charsets.UTF_8);
            if (isCached) {
                // An empty plaintext removes the entry instead of storing it, so the next call
                // decrypts again.
                PrefsUtil.putPreference(encryptedData, decryptedData);
            }
            return decryptedData;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception escapes unchanged; the return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
