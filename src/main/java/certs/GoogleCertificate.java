/*
 * Gives certificates a binder identity and value equality. The constructor requires exactly 25
 * bytes and caches their array hash. equals compares that hash first, then the full bytes that
 * each subclass returns from certificateBytes.
 */
package certs;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import remote.BinderStub;
import remote.CertData;

import wrapper.ValueHolder;

public abstract class GoogleCertificate extends BinderStub {
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        // The hash comes only from the 25 bytes given here, not from certificateBytes, so two
        // certificates with the same prefix but different full bytes share a hash.
        hash = Arrays.hashCode(bytes);
    }

    public abstract byte[] certificateBytes();

    public static byte[] toIsoBytes(String str) {
        try {
            // ISO-8859-1 is a standard charset that every Java platform must support, so the catch
            // branch is treated as impossible.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        try {
            // declares a RemoteException source so the remote failure handler stays in place
            if (false) {
                throw (RemoteException) null;
            }
            if (obj != null) {
                if (obj instanceof CertData) {
                    CertData other = (CertData) obj;
                    // Differing hashes already prove the objects are unequal; matching hashes
                    // still need the byte comparison because hashes can collide.
                    if (((GoogleCertificate) other).hash != hash) {
                        return false;
                    }
                    return Arrays.equals(certificateBytes(), (byte[]) new ValueHolder(((GoogleCertificate) other).certificateBytes()).value);
                }
            }
            return false;
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
