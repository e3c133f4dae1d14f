package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

/**
 * UI appearance mode for KYC SDK.
 */
public final class KycSdkUiMode {

    /**
     * A private constructor keeps INSTANCE the only object of this type.
     */
    private KycSdkUiMode() {}

    /** Light UI mode. */
    public static final String LIGHT = NativeStringDecoder.decrypt("H3y");

    /** Dark UI mode. */
    public static final String DARK = NativeStringDecoder.decrypt("H31");

    public static final KycSdkUiMode INSTANCE = new KycSdkUiMode();
}
