/*
 * Declares a two-way key wrapping contract: wrap turns a Key into bytes, and unwrap rebuilds a Key
 * from those bytes plus an algorithm name. Both methods pass keystore, cipher, provider,
 * certificate and I/O failures to the caller as checked exceptions.
 */
package norterio;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface KeyWrapper {
    byte[] wrap(Key key) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Unlike wrap, unwrap declares UnrecoverableKeyException and does not declare
     * IllegalBlockSizeException, so callers that catch per method must follow each list
     * separately.
     */
    Key unwrap(byte[] wrappedKey, String algorithm) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException;
}
