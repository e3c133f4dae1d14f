package th.co.bribeza.kyc_lib.utils;

import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import norterio.Preconditions3;
import norterio.Arrays2;

import app.strings.NativeStringDecoder;

public final class SignUtil {
    public static final SignUtil INSTANCE = new SignUtil();

    private SignUtil() {}

    public final String calculateSHA256(String plainText) {
        Preconditions3.checkParameterNotNull(plainText, NativeStringDecoder.decrypt("HWk"));
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String input = plainText + "SIGNING_SECRET_PLACEHOLDER";
            String BYTE_ENCODE = "UTF-8";
            Charset charset = Charset.forName(BYTE_ENCODE);
            Preconditions3.checkExpressionNotNull(charset, "forName(...)");
            byte[] bArrInput = input.getBytes(charset);
            Preconditions3.checkExpressionNotNull(bArrInput, "getBytes(...)");

            byte[] accum = digest.digest(bArrInput);
            Preconditions3.checkValueNotNull(accum);
            // each digest byte is formatted and the results are joined without a separator
            Object obj = Arrays2.joinToString(accum, "", null, null, 0, null, value -> {
                Object[] args = new Object[]{(Byte) value};
                String formatted = String.format(NativeStringDecoder.decrypt("HWH"), Arrays.copyOf(args, args.length));
                Preconditions3.checkExpressionNotNull(formatted, NativeStringDecoder.decrypt("HWa"));
                return formatted;
            }, 30, null);
            return (String) obj;


        } catch (Exception e) {
            String msg = NativeStringDecoder.decrypt("HWf") + e.getMessage();
            Log.e(NativeStringDecoder.decrypt("HWu"), msg);
            return NativeStringDecoder.decrypt("HWL");
        }


    }
}
