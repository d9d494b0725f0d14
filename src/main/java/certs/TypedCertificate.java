/*
 * Pairs certificate bytes with an integer type and resets the inherited cache to
 * FileStats.EMPTY_CACHE.
 */
package certs;

public final class TypedCertificate extends FileStats {
    public final int certType;

    public TypedCertificate(int certType, byte[] bytes) {
        super(bytes);
        this.certType = certType;
        cache = FileStats.EMPTY_CACHE;
    }
}
