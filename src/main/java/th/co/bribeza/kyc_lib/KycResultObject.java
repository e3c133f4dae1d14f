/*
 * Holds one process-wide result code and message as static fields behind a single shared instance;
 * the setters reject null and overwrite the pair, so every holder of the instance sees the latest
 * values.
 */
package th.co.bribeza.kyc_lib;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class KycResultObject {
    public static final KycResultObject INSTANCE = new KycResultObject();
    private static String resultCode;
    private static String resultMessage;

    private KycResultObject() {
    }

    public final String getResultCode() {
        return resultCode;
    }

    public final String getResultMessage() {
        return resultMessage;
    }

    public final void setResultCode(String resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, NativeStringDecoder.decrypt("HrkJ"));
        KycResultObject.resultCode = resultCode;
    }

    public final void setResultMessage(String resultMessage) {
        Intrinsics.checkNotNullParameter(resultMessage, NativeStringDecoder.decrypt("Hrkz"));
        KycResultObject.resultMessage = resultMessage;
    }

    static {
        // Both fields start with the same decoded value until a setter replaces them.
        String dec = NativeStringDecoder.decrypt("Hrk8");
        resultMessage = dec;
        resultCode = dec;
    }
}
