/*
 * Six liveness-type string constants are set once at class initialization by
 * NativeStringDecoder.decrypt. TypeLiveness.normal is a separate field from ChannelType.normal and
 * reads a different key. The private constructor leaves INSTANCE as the only object.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class TypeLiveness {
    private TypeLiveness() {
    }

    public static final String ainuliveness = NativeStringDecoder.decrypt("H3HZ");
    public static final String group = NativeStringDecoder.decrypt("H3HD");
    public static final String newliveness = NativeStringDecoder.decrypt("H3Hb");
    public static final String normal = NativeStringDecoder.decrypt("H3Hi");
    public static final String random = NativeStringDecoder.decrypt("H3Hw");
    public static final String tencent = NativeStringDecoder.decrypt("H3HT");
    public static final TypeLiveness INSTANCE = new TypeLiveness();
}
