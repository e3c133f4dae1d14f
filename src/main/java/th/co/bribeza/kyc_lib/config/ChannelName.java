/*
 * Holds thirteen channel-name string constants. Each one is set once, during class initialization,
 * from NativeStringDecoder.decrypt with its own key. The private constructor leaves INSTANCE as
 * the only object, so callers read the static fields directly.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class ChannelName {
    private ChannelName() {
    }

    public static final String MYAISSDKPOSTIDEN = NativeStringDecoder.decrypt("H38");
    public static final String SOFTSIMSDK = NativeStringDecoder.decrypt("H3x");
    public static final String MYAISSDK_REPI = NativeStringDecoder.decrypt("H3J");
    public static final String NEXTCLANSDK = NativeStringDecoder.decrypt("H34");
    public static final String EASYAPPNDIDSDK = NativeStringDecoder.decrypt("H3I");
    public static final String MyChannelNDIDSDK = NativeStringDecoder.decrypt("H3B");
    public static final String NDIDverifySDK = NativeStringDecoder.decrypt("H3W");
    public static final String MYAISNDIDSDK = NativeStringDecoder.decrypt("H3V");
    public static final String MYAISDIGITALIDSDK = NativeStringDecoder.decrypt("H3O");
    public static final String MYAISAUTHENSDK = NativeStringDecoder.decrypt("H39");
    public static final String MYAISDIGITALIDVerifySDK = NativeStringDecoder.decrypt("H3C");
    public static final String MYAISENROLLSDK = NativeStringDecoder.decrypt("H3Q");
    public static final String MYIDSA2ASDK = NativeStringDecoder.decrypt("H3z");
    /**
     * Declared after the strings, so they are already set when it is built; it carries no state of
     * its own.
     */
    public static final ChannelName INSTANCE = new ChannelName();
}
