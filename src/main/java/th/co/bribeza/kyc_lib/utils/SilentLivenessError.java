/*
 * Turns a numeric silent-liveness error code into a message string. Codes 0 through 11 each have
 * their own encoded literal, and every other value, negatives included, gets the default message.
 * Strings are decoded on each call and not cached, and the single instance is built in the static
 * block.
 */
package th.co.bribeza.kyc_lib.utils;

import app.strings.NativeStringDecoder;

public final class SilentLivenessError {
    public final String getSilentLivenessError(int errorCode) {
        String message;
        // Each case decodes its literal when reached, so repeated calls repeat the decoding work.
        switch (errorCode) {
            case 0:
                message = NativeStringDecoder.decrypt("HWkf");
                break;
            case 1:
                message = NativeStringDecoder.decrypt("HWkk");
                break;
            case 2:
                message = NativeStringDecoder.decrypt("HWka");
                break;
            case 3:
                message = NativeStringDecoder.decrypt("HWkH");
                break;
            case 4:
                message = NativeStringDecoder.decrypt("HWkX");
                break;
            case 5:
                message = NativeStringDecoder.decrypt("HWaN");
                break;
            case 6:
                message = NativeStringDecoder.decrypt("HWaU");
                break;
            case 7:
                message = NativeStringDecoder.decrypt("HWah");
                break;
            case 8:
                message = NativeStringDecoder.decrypt("HWax");
                break;
            case 9:
                message = NativeStringDecoder.decrypt("HWa4");
                break;
            case 10:
                message = NativeStringDecoder.decrypt("HWaW");
                break;
            case 11:
                message = NativeStringDecoder.decrypt("HWaB");
                break;
            default:
                message = NativeStringDecoder.decrypt("HWaz");
        }

        return message;
    }

    private SilentLivenessError() {}
    /**
     * Assigned in the static initializer below, so INSTANCE is set before any caller can read it.
     */
    public static final SilentLivenessError INSTANCE;

    static {
        SilentLivenessError instance = new SilentLivenessError();
        INSTANCE = instance;
    }
}
