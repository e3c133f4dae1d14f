/*
 * Four environment strings named DEV, SIT, UAT and PRODUCTION are each taken once from
 * NativeStringDecoder.decrypt at class initialization. INSTANCE is the only object.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class ServerUrl {

    private ServerUrl() {
    }

    public static final String DEV = NativeStringDecoder.decrypt("H3Hj");
    public static final String SIT = NativeStringDecoder.decrypt("H3H5");
    public static final String UAT = NativeStringDecoder.decrypt("H3Hd");
    public static final String PRODUCTION = NativeStringDecoder.decrypt("H3HY");
    public static final ServerUrl INSTANCE = new ServerUrl();
}
