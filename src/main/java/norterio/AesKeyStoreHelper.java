/*
 * Creates and checks 256-bit AES keys held in the Android keystore. A key spec is built from an
 * alias, and validateSpec checks it against fixed size, block mode, padding, purpose and
 * authentication rules. ensureKey then generates the key only when the alias is not yet present.
 * The alias check and the generation run under one shared static lock, so concurrent callers in
 * the process do not both create a key. Apart from validateSpec's IllegalArgumentException,
 * failures surface as checked IOException or GeneralSecurityException.
 */
package norterio;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import app.strings.NativeStringDecoder;

public abstract class AesKeyStoreHelper {
    /**
     * Built once at class load from a fixed alias; nothing validates it at that point.
     */
    public static final KeyGenParameterSpec defaultKeySpec;
    /**
     * Guards the check-then-generate step in ensureKey; because it is static, it serializes all
     * callers in the process, whatever alias they use.
     */
    public static final Object keyLock;

    /**
     * Purpose 3 is ENCRYPT (1) | DECRYPT (2), the exact value validateSpec demands; the key size
     * is fixed at 256 bits.
     */
    public static KeyGenParameterSpec buildKeySpec(String str) {
        return new KeyGenParameterSpec.Builder(str, 3).setBlockModes(NativeStringDecoder.decrypt("H2ETp")).setEncryptionPaddings(NativeStringDecoder.decrypt("H2ETM")).setKeySize(256).build();
    }

    static {
        KeyGenParameterSpec buildKeySpec;
        buildKeySpec = buildKeySpec(NativeStringDecoder.decrypt("H2ET7"));
        defaultKeySpec = buildKeySpec;
        keyLock = new Object();
    }

    public static void generateKey(KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException {
        try {
            // The key is created inside the AndroidKeyStore provider; the SecretKey returned by
            // generateKey is discarded, and the key stays reachable only by its alias.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
        } catch (ProviderException e) {
            // ProviderException is unchecked; wrapping it keeps the cause and lets callers treat
            // every generation failure as GeneralSecurityException.
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    public static String ensureKey(KeyGenParameterSpec keyGenParameterSpec) throws IOException, GeneralSecurityException {
        // Runs before any keystore access, so a bad spec fails with IllegalArgumentException and
        // never reaches the keystore.
        validateSpec(keyGenParameterSpec);
        synchronized (keyLock) {
            // Without the lock, two threads could both find the alias missing and both generate a
            // key under it.
            if (!hasAlias(keyGenParameterSpec.getKeystoreAlias())) {
                generateKey(keyGenParameterSpec);
            }
        }
        // The alias is returned whether the key was just created or already existed.
        return keyGenParameterSpec.getKeystoreAlias();
    }

    /**
     * Opens a fresh KeyStore instance on every call; nothing is cached between calls.
     */
    public static boolean hasAlias(String str) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(NativeStringDecoder.decrypt("H2ETR"));
        // KeyStore methods throw KeyStoreException until load has been called; null supplies no
        // stream or password.
        keyStore.load(null);
        return keyStore.containsAlias(str);
    }

    /**
     * The checks run in order and each throws IllegalArgumentException with the offending value
     * appended, so only the first mismatch is reported.
     */
    public static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2ETq") + keyGenParameterSpec.getKeySize() + NativeStringDecoder.decrypt("H2ETs"));
        }
        // Block modes, and paddings below, must equal a one-element array exactly, so a spec that
        // lists extra entries fails even if it includes the expected one.
        if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{NativeStringDecoder.decrypt("H2ETZ")})) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2ETT") + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2ETw") + keyGenParameterSpec.getPurposes());
        }
        if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{NativeStringDecoder.decrypt("H2ETD")})) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2ETi") + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
        // When user authentication is required, the validity duration must be at least 1 second; 0
        // or negative values are rejected.
        if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2ETb"));
        }
    }
}
