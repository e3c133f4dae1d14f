/*
 * Encrypts by writing a fresh random 24-byte nonce followed by the NonceCipher's output into a
 * buffer 40 bytes longer than the plaintext. Decrypt splits the nonce back off and hands the rest
 * to the cipher.
 */
package norterio;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import app.strings.NativeStringDecoder;

public final class StreamingAead implements AeadPrimitive {
    public final NonceCipher cipher;

    public StreamingAead(byte[] key) throws GeneralSecurityException {
        this.cipher = new NonceCipher(key);
    }

    @Override
    public byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException {
        // 40 is the 24 nonce bytes plus 16 more the cipher writes past the plaintext length; e.g.
        // 100 bytes of data give a 140-byte result.
        ByteBuffer allocate = ByteBuffer.allocate(data.length + 40);
        byte[] nonce = RandomBytes.generate(24);
        allocate.put(nonce);
        this.cipher.encrypt(allocate, nonce, data, associatedData);
        return allocate.array();
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException {
        // Inputs shorter than 40 bytes cannot hold the nonce and those extra bytes, so they are
        // rejected before the cipher is called.
        if (data.length >= 40) {
            byte[] copyOf = Arrays.copyOf(data, 24);
            return this.cipher.decrypt(ByteBuffer.wrap(data, 24, data.length - 24), copyOf, associatedData);
        }
        throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2EoC"));
    }
}
