/*
 * Key object holding a 25-byte value whose equality and hash rest on those bytes. The hash is
 * computed once in the constructor from the given array, while equals compares getBytes with the
 * other object's wrapped bytes. getBytes must therefore return the same content that was passed to
 * the constructor, or equals and hashCode will disagree.
 */
package norterio;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import app.strings.NativeStringDecoder;

public abstract class ByteKeyBase extends ProxyBase {
    public final int hashValue;

    /**
     * @param bytes the key bytes; must be exactly 25 bytes long
     */
    public ByteKeyBase(byte[] bytes) {
        // Any other length fails this check before the hash is taken.
        Preconditions2.checkArgument(bytes.length == 25);
        this.hashValue = Arrays.hashCode(bytes);
    }

    @Override
    final public int getHash() {
        return hashValue;
    }

    @Override
    final public Task2 getWrapper() {
        return Wrappers.wrap(getBytes());
    }

    /**
     * @return the key bytes compared by {@link #equals(Object)}
     */
    public abstract byte[] getBytes();

    /**
     * Equal to a {@link CertData} with the same hash whose wrapped bytes match {@link #getBytes()}.
     */
    @Override
    final public boolean equals(Object other) {
        // Only CertData objects can be equal, and the cheap hash comparison runs before the remote
        // unwrap.
        if (other == null || !(other instanceof CertData)) {
            return false;
        }
        try {
            CertData certData = (CertData) other;
            if (certData.getHash() != hashValue) {
                return false;
            }

            Task2 wrapper = certData.getWrapper();
            if (wrapper == null) {
                return false;
            }

            byte[] otherBytes = (byte[]) Wrappers.unwrap(wrapper);
            return Arrays.equals(this.getBytes(), otherBytes);
        } catch (RemoteException e) {
            // A remote failure is logged and treated as not equal rather than passed on.
            Log.e(NativeStringDecoder.decode("H2yD"), NativeStringDecoder.decode("H2yb"), e);
            return false;
        }
    }

    @Override
    final public int hashCode() {
        return hashValue;
    }

    public static byte[] toLatin1Bytes(String text) {
        try {
            // ISO-8859-1 maps each char to one byte, so the result has the string's length; every
            // Java platform must support this charset, so the catch is not reached.
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
