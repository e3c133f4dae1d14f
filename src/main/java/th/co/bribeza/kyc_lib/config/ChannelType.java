/*
 * Four channel-type string constants are set once at class initialization through
 * NativeStringDecoder.decrypt. The private constructor leaves INSTANCE as the sole instance.
 */
package th.co.bribeza.kyc_lib.config;

import app.strings.NativeStringDecoder;

public final class ChannelType {
    private ChannelType() {
    }

    public static final String normal = NativeStringDecoder.decrypt("H3l");
    public static final String ndid = NativeStringDecoder.decrypt("H3g");
    public static final String re_pi = NativeStringDecoder.decrypt("H33");
    public static final String re_pi_softsim = NativeStringDecoder.decrypt("H3c");
    public static final ChannelType INSTANCE = new ChannelType();
}
