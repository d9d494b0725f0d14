/*
 * Encrypts and decrypts byte arrays with DES in CBC mode, using a key derived from a master-key
 * string. deriveKeyBytes hashes the string with HashUtils.hash and keeps the first 8 characters as
 * US-ASCII bytes. createKey turns those bytes into a DES SecretKey, and encrypt and decrypt reuse
 * the same 8 bytes as the IV. Both methods share the one static Cipher and re-initialize it on
 * every call. Most failures become an empty array, but decrypt reports a failed init key or
 * doFinal as InvalidKeyException.
 */
package app.config;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public abstract class DesCipher {
    /**
     * encrypt and decrypt share this one instance. Each init replaces the previous mode, key and
     * IV, so a call has to reach doFinal before the next init.
     */
    public static final Cipher cipher;

    static {
        try {
            Cipher instance = Cipher.getInstance("DES/CBC/PKCS7Padding");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            cipher = instance;
        } catch (Throwable e) {
            // A failure to obtain the transformation is rethrown as is, so initialization of this
            // class fails.
            throw rethrow(e);
        }
    }

    /**
     * Returns an empty array for null or empty input. Otherwise it returns 8 bytes, the DES key
     * length, taken from the first 8 hash characters; substring throws if the hash is shorter than
     * 8 characters.
     */
    public static final byte[] deriveKeyBytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        if (str.length() == 0) {
            return new byte[0];
        }
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw new UnsupportedEncodingException();
            }
            String substring = HashUtils.hash(str).substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // US-ASCII maps each character to one byte, so 8 characters give exactly 8 key bytes.
            Charset forName = Charset.forName("US-ASCII");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = substring.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Returns an empty array when no key can be built or the IV is rejected. For example, an empty
     * master key gives zero key bytes, which createKey turns into null. A key rejected by init, or
     * any doFinal failure, surfaces as InvalidKeyException.
     */
    public static final byte[] decrypt(String masterKey, byte[] data) throws InvalidKeyException {
        Intrinsics.checkNotNullParameter(masterKey, "masterKey");
        byte[] deriveKeyBytes = deriveKeyBytes(masterKey);
        SecretKey createKey = createKey(deriveKeyBytes);
        if (createKey == null) {
            return new byte[0];
        }
        // The key bytes double as the IV. encrypt builds the IV the same way, and decrypt relies
        // on this to recover the first block.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(deriveKeyBytes);
        try {
            Cipher activeCipher = cipher;
            // Mode 2 is Cipher.DECRYPT_MODE.
            activeCipher.init(2, createKey, ivParameterSpec);
            try {
                byte[] doFinal = activeCipher.doFinal(data);
                Intrinsics.checkNotNull(doFinal);
                return doFinal;
            } catch (Exception unused) {
                throw new InvalidKeyException();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Unlike decrypt, every failure here is printed and turned into an empty array, so an empty
     * result can also mean the call failed.
     */
    public static final byte[] encrypt(String masterKey, byte[] data) {
        Intrinsics.checkNotNullParameter(masterKey, "masterKey");
        byte[] deriveKeyBytes = deriveKeyBytes(masterKey);
        SecretKey createKey = createKey(deriveKeyBytes);
        if (createKey == null) {
            return new byte[0];
        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec(deriveKeyBytes);
        try {
            Cipher activeCipher = cipher;
            // Mode 1 is Cipher.ENCRYPT_MODE. PKCS7 padding rounds the output up to the next
            // multiple of 8 bytes, so 5 bytes of input give 8 and 8 bytes give 16.
            activeCipher.init(1, createKey, ivParameterSpec);
            try {
                byte[] doFinal = activeCipher.doFinal(data);
                Intrinsics.checkNotNull(doFinal);
                return doFinal;
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
                return new byte[0];
            }
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e2) {
            e2.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * DESKeySpec needs at least 8 bytes and uses the first 8. Shorter input, such as the empty
     * array from deriveKeyBytes, ends in null, and callers turn null into an empty result.
     */
    public static final SecretKey createKey(byte[] keyBytes) {
        try {
            DESKeySpec dESKeySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory instance = SecretKeyFactory.getInstance("DES");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            return instance.generateSecret(dESKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable be thrown unwrapped. The RuntimeException
        // return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
