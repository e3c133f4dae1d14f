/*
 * Wraps and unwraps keys with an RSA key pair kept in the platform key store under an alias built
 * from the package name. The constructor resolves the alias and creates the pair if it is missing.
 * wrap then encrypts with the public key from the stored certificate, and unwrap decrypts with the
 * private key, both through a fresh cipher from getCipher set up with getParameterSpec. Each key
 * lookup loads a new KeyStore instance, and lookup failures leave through sneakyThrow unchanged.
 */
package norterio;

import android.content.Context;
import android.content.res.Configuration;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import app.strings.NativeStringDecoder;

public class KeyWrapper2 implements KeyWrapper {
    public final Context context;
    public final String keyAlias;

    /**
     * context must be assigned before getDefaultKeyAlias runs, and keyAlias before ensureKeyPair
     * looks it up; any store or generation failure escapes the constructor.
     */
    public KeyWrapper2(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        this.context = context;
        String defaultKeyAlias = getDefaultKeyAlias();
        this.keyAlias = defaultKeyAlias;
        ensureKeyPair(context);
    }

    public AlgorithmParameterSpec buildKeySpec(Context context, Calendar notBefore, Calendar notAfter) {
        // Purpose 3 combines the encrypt (1) and decrypt (2) flags. The subject is a decoded
        // prefix followed by the alias, and the serial number is fixed at 1.
        return new KeyGenParameterSpec.Builder(this.keyAlias, 3).setCertificateSubject(new X500Principal(NativeStringDecoder.decrypt("H2Eww") + this.keyAlias)).setDigests(NativeStringDecoder.decrypt("H2EwT")).setBlockModes(NativeStringDecoder.decrypt("H2Ewq")).setEncryptionPaddings(NativeStringDecoder.decrypt("H2Ews")).setCertificateSerialNumber(BigInteger.valueOf(1L)).setCertificateNotBefore(notBefore.getTime()).setCertificateNotAfter(notAfter.getTime()).build();
    }

    public Cipher getCipher() throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        return Cipher.getInstance(NativeStringDecoder.decrypt("H2Ewb"), NativeStringDecoder.decrypt("H2Ewi"));
    }

    public String getDefaultKeyAlias() {
        // The alias is the package name plus a decoded suffix, so each app package gets its own
        // key pair.
        return this.context.getPackageName() + NativeStringDecoder.decrypt("H2Ewn");
    }

    public final void ensureKeyPair(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(NativeStringDecoder.decrypt("H2EwG"));
        keyStore.load(null);
        // A pair is generated only when no key is stored under the alias, so repeated construction
        // reuses the existing pair.
        if (keyStore.getKey(this.keyAlias, null) == null) {
            generateKeyPair(context);
        }
    }

    public final PrivateKey getPrivateKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance(NativeStringDecoder.decrypt("H2Ew7"));
            keyStore.load(null);
            Key key = keyStore.getKey(this.keyAlias, null);
            // A missing key and a key that is not a PrivateKey raise distinct exceptions with
            // decoded messages; only the first appends the alias.
            if (key == null) {
                throw new Exception(NativeStringDecoder.decrypt("H2EwM") + this.keyAlias);
            }
            if (key instanceof PrivateKey) {
                return (PrivateKey) key;
            }
            throw new Exception(NativeStringDecoder.decrypt("H2Ewp"));
        } catch (Throwable thrown) {
            // Every throwable, including the plain Exception raised above, leaves unwrapped even
            // though the method does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public final PublicKey getPublicKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance(NativeStringDecoder.decrypt("H2EwR"));
            keyStore.load(null);
            // The public key comes from the certificate stored with the pair; a missing
            // certificate or a missing public key each throw with the alias appended.
            Certificate certificate = keyStore.getCertificate(this.keyAlias);
            if (certificate != null) {
                PublicKey publicKey = certificate.getPublicKey();
                if (publicKey != null) {
                    return publicKey;
                }
                throw new Exception(NativeStringDecoder.decrypt("H2EwZ") + this.keyAlias);
            }
            throw new Exception(NativeStringDecoder.decrypt("H2EwD") + this.keyAlias);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The key pair is generated under an English default locale; the previous locale is restored afterwards
    public final void generateKeyPair(Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        Locale locale = Locale.getDefault();
        try {
            setAppLocale(Locale.ENGLISH);
            // Both calendars start at the current instant; only notAfter moves 25 years ahead,
            // which fixes the certificate's validity window.
            Calendar notBefore = Calendar.getInstance();
            Calendar notAfter = Calendar.getInstance();
            notAfter.add(Calendar.YEAR, 25);
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            keyPairGenerator.initialize(buildKeySpec(context, notBefore, notAfter));
            // The provider stores the new pair under keyAlias, so the returned KeyPair is not
            // kept; later calls look it up by alias.
            keyPairGenerator.generateKeyPair();
        } finally {
            setAppLocale(locale);
        }
    }

    /**
     * Changes the process-wide default locale as well as the locale held in the context's current
     * Configuration object.
     */
    public final void setAppLocale(Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = this.context.getResources().getConfiguration();
        configuration.setLocale(locale);
        this.context.createConfigurationContext(configuration);
    }

    @Override // norterio.KeyWrapper
    public byte[] wrap(Key key) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = getPublicKey();
        Cipher cipher = getCipher();
        // Mode 3 is Cipher.WRAP_MODE; getParameterSpec yields null here, so the provider picks any
        // parameters the cipher needs itself.
        cipher.init(3, publicKey, getParameterSpec());
        return cipher.wrap(key);
    }

    @Override // norterio.KeyWrapper
    public Key unwrap(byte[] wrappedKey, String keyAlgorithm) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException {
        PrivateKey privateKey = getPrivateKey();
        Cipher cipher = getCipher();
        cipher.init(4, privateKey, getParameterSpec());
        // Mode 4 is Cipher.UNWRAP_MODE, and key type 3 is Cipher.SECRET_KEY, so the result is a
        // secret key of keyAlgorithm.
        return cipher.unwrap(wrappedKey, keyAlgorithm, 3);
    }

    public AlgorithmParameterSpec getParameterSpec() {
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
