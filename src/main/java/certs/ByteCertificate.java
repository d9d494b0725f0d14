/*
 * Holds a full certificate byte array, and only its first 25 bytes feed the inherited hash.
 */
package certs;

import java.util.Arrays;

public final class ByteCertificate extends GoogleCertificate {
    public final byte[] certBytes;

    public ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] certificateBytes() {
        return certBytes;
    }
}
