/*
 * Encrypts a string with AES in CBC mode and returns the Base64 text. The key and the IV are both
 * 16-character slices of one secret string. encrypt builds the key with deriveKey and the IV with
 * deriveIv, encrypts the string's bytes and encodes the result. If any step throws, encrypt prints
 * the stack trace and returns a fixed fallback string. The secret must have at least 32
 * characters, or the substring calls fail: inside encrypt that failure is caught, but called
 * directly the derive methods throw.
 */
package norterio;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * AES CBC encryption with key and IV derived from a secret string.
 */
public abstract class AesCbcUtil
{
    /**
     * Encrypt data using AES Cipher (CBC) with 128 bit key
     *
     * @return encrypted data, Base64 encoded
     */
    public static String encrypt(String pathInWorkDir, String secretKeyString)
    {
        g13.f(pathInWorkDir, decrypt("H21wl"));
        g13.f(secretKeyString, decrypt("H21w3"));

        try
        {
            // Create key and cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec aesKey = deriveKey(secretKeyString);
            IvParameterSpec ivParameterSpec = deriveIv(secretKeyString);
            // encrypt the message
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec);
            byte[] bytes = pathInWorkDir.getBytes(ag0.b);
            g13.e(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] encrypted = cipher.doFinal(bytes);
            // Flag value 2 is Base64.NO_WRAP, so the output has no line breaks.
            byte[] encoded = Base64.encode(encrypted, 2);
            g13.e(encoded, "encode(...)");

            return new String(encoded, ag0.b);
        } catch(Exception e)
        {
            e.printStackTrace();
        }

        // Reached only when a step above throws, so callers get this constant and never an
        // exception.
        return decrypt("H21wc");
    }

    public static SecretKeySpec deriveKey(String secretKey)
    {
        /*
        Derived key:
        characters 8-16 + characters 24-32
         */
        String substring = secretKey.substring(8, 16);
        g13.e(substring, decrypt("H21wm"));
        String substring2 = secretKey.substring(24, 32);
        g13.e(substring2, decrypt("H21wm"));
        // The key slices and the IV slices together cover characters 0 to 32 with no overlap.
        String sb = substring + substring2;
        byte[] bytes = sb.getBytes(ag0.b);
        g13.e(bytes, decrypt("H21wA"));

        return new SecretKeySpec(bytes, decrypt("H21wo"));
    }

    public static IvParameterSpec deriveIv(String secretKey)
    {
        /*
        Generate iv:
        characters 0-8 + characters 16-24
         */
        String substring = secretKey.substring(0, 8);
        String message = decrypt("H21wF");
        g13.e(substring, message);
        String substring2 = secretKey.substring(16, 24);
        g13.e(substring2, message);
        byte[] bytes = (substring + substring2).getBytes(ag0.b);
        g13.e(bytes, decrypt("H21wv"));

        return new IvParameterSpec(bytes);
    }
}
