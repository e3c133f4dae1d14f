/*
 * Produces the signature string used for request signing. The plain text has a fixed suffix
 * appended, is encoded as UTF-8 and hashed with SHA-256, and each of the 32 digest bytes is
 * formatted and joined. Any exception is logged and a decoded fallback string is returned instead
 * of being thrown.
 */
package th.co.bribeza.kyc_lib.utils;

import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import app.strings.NativeStringDecoder;

public final class SignUtil {
    public static final SignUtil INSTANCE = new SignUtil();

    private SignUtil() {}

    public final String calculateSHA256(String plainText) {
        Intrinsics.checkNotNullParameter(plainText, NativeStringDecoder.decrypt("HWk"));
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The receiver must use the same suffix to verify, so changing it changes every
            // signature.
            String input = plainText + "SIGNING_SECRET_PLACEHOLDER";
            String BYTE_ENCODE = "UTF-8";
            Charset charset = Charset.forName(BYTE_ENCODE);
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            byte[] bArrInput = input.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bArrInput, "getBytes(...)");

            byte[] accum = digest.digest(bArrInput);
            Intrinsics.checkNotNull(accum);
            // each digest byte is formatted and the results are joined without a separator
            Object obj = ArraysKt.joinToString(accum, "", "", "", -1, "...", value -> {
                Object[] args = new Object[]{value};
                // The decoded pattern sets the text for each byte, and that decides the length of
                // the whole signature.
                String formatted = String.format(NativeStringDecoder.decrypt("HWH"), Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(formatted, NativeStringDecoder.decrypt("HWa"));
                return formatted;
            });
            return (String) obj;


        } catch (Exception e) {
            // This also covers SHA-256 or UTF-8 being unavailable. Callers cannot tell failure
            // from success except by comparing the result with the fallback value.
            String msg = NativeStringDecoder.decrypt("HWf") + e.getMessage();
            Log.e(NativeStringDecoder.decrypt("HWu"), msg);
            return NativeStringDecoder.decrypt("HWL");
        }


    }
}
