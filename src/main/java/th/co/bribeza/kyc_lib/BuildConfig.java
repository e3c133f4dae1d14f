package th.co.bribeza.kyc_lib;

import app.strings.NativeStringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = NativeStringDecoder.decrypt("HrkQ");
    public static final String LIBRARY_PACKAGE_NAME = NativeStringDecoder.decrypt("HrkV");
}
