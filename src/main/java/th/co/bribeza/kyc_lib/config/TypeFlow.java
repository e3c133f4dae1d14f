/*
 * Four flow-type strings are set once at class initialization. TypeFlow.idcard is a separate field
 * from TypeCard.idcard and comes from a different key, so the two values need not match.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class TypeFlow {
    private TypeFlow() {
    }

    public static final String idcard = NativeStringDecoder.decrypt("H3P");
    public static final String backIdcard = NativeStringDecoder.decrypt("H3e");
    public static final String selfie = NativeStringDecoder.decrypt("H3t");
    public static final String updateMobileNo = NativeStringDecoder.decrypt("H3K");
    public static final TypeFlow INSTANCE = new TypeFlow();
}
