/*
 * Computes keyed message digests and turns byte arrays into hex text. hmac runs a JCA Mac over a
 * message. generateHashWithHmac256 feeds it the bytes of two strings with HmacSHA256 and
 * hex-encodes the digest. bytesToHex is also used by PinningSSLSocketFactory to print key
 * fingerprints.
 */
package th.co.bribeza.kyc_lib.network;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.strings.NativeStringDecoder;

public class Encypt {

    public static byte[] hmac(String algorithm, byte[] key, byte[] message)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(message);
    }

    public String generateHashWithHmac256(StringBuilder message, String key){
        try {
            // Both strings become bytes in the platform default charset, so non-ASCII keys or
            // messages hash differently if that charset differs.
            byte[] hmacSha256 = hmac("HmacSHA256", key.getBytes(), message.toString().getBytes());
            return bytesToHex(hmacSha256);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and replaced by a decoded fallback string instead of
            // propagating to the caller.
            return NativeStringDecoder.decrypt("HQP");
        }
    }

    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = NativeStringDecoder.decrypt("HQe").toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking turns the signed byte into 0..255. The high nibble picks the first char and
            // the low nibble the second, so byte -1 gives v=255 and indices 15 and 15. The table
            // needs at least 16 chars.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
