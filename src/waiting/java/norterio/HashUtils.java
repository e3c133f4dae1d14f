/*
 * Static helpers that hash a string with MessageDigest into lowercase hex and that mask characters
 * of a string. hash() fixes the algorithm and delegates to digest(). digest() encodes the input as
 * UTF-8, digests it and converts the bytes with toHexString(). Failures are logged under TAG and
 * yield null.
 */
package norterio;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import app.strings.NativeStringDecoder;

public abstract class HashUtils
{
    public static final String TAG;
    public static final Pattern MASK_PATTERN;
    
    public static String hash(final String str) {
        return digest(str, NativeStringDecoder.decrypt("H21RO"));
    }
    
    /**
     * Returns null instead of throwing when the encoding is unavailable or the algorithm name is
     * unknown, so callers must null-check. A null input throws NullPointerException from getBytes.
     */
    public static String digest(final String input, final String algorithm) {
        byte[] bytes = null;
        try {
            bytes = input.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            Logger.w(HashUtils.TAG, NativeStringDecoder.decrypt("H21RQ"));
            return null;
        }
        try {
            final MessageDigest instance = MessageDigest.getInstance(algorithm);
            final byte[] digest = instance.digest(bytes);
            return toHexString(digest);
        }
        catch (NoSuchAlgorithmException ex2) {
            Logger.w(HashUtils.TAG, NativeStringDecoder.decrypt("H21RC"));
            return null;
        }
    }
    
    public static String toHexString(final byte[] array) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; ++i) {
            // The 0xFF mask keeps the byte unsigned: byte -1 would give "ffffffff" but gives "ff".
            // Bytes 0x00 to 0x0F give a single digit, which gets the extra string appended before
            // it.
            final String hexString = Integer.toHexString(array[i] & 0xFF);
            if (hexString.length() == 1) {
                sb.append(NativeStringDecoder.decrypt("H21RV"));
            }
            sb.append(hexString);
        }
        return sb.toString();
    }
    
    public static String maskString(final String s) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        final String mask = NativeStringDecoder.decrypt("H21R8");
        if (s.length() == 1) {
            return mask;
        }
        final StringBuffer sb = new StringBuffer();
        // Every second character matching the pattern is replaced by the mask
        boolean maskNext = false;
        for (int i = 0; i < s.length(); ++i) {
            // Each character becomes a String, with the decoded suffix, so it can be tested
            // against MASK_PATTERN; non-matching characters pass through as built.
            String part = s.charAt(i) + NativeStringDecoder.decrypt("H21RJ");
            if (HashUtils.MASK_PATTERN.matcher(part).matches()) {
                // Trace: for matching characters a, b, c the flag is false, true, false, so a and
                // c stay and b becomes the mask. Non-matching characters do not flip the flag.
                if (maskNext) {
                    part = mask;
                }
                maskNext = !maskNext;
            }
            sb.append(part);
        }
        return sb.toString();
    }
    
    static {
        // TAG and MASK_PATTERN are set when the class initializes, which completes before any
        // static method runs.
        TAG = NativeStringDecoder.decrypt("H21RI");
        MASK_PATTERN = Pattern.compile(NativeStringDecoder.decrypt("H21R9"));
    }
}
