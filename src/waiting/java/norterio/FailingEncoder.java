/*
 * Provides a shared encoder instance and a FieldDescriptor template, built once at class load with
 * priority 1. encode validates its inputs and then throws on every call.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FailingEncoder implements Consumer {
    public static final FailingEncoder INSTANCE = new FailingEncoder();
    public static final FieldDescriptor TEMPLATE;

    static {
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uCU"));
        ConfigBuilder2 configBuilder = new ConfigBuilder2();
        configBuilder.setPriority(1);
        TEMPLATE = descriptorBuilder.withProperty(configBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.check(obj);
        // The cast checks the context's type before the call fails.
        EncoderContext context = (EncoderContext) obj2;
        // throw null raises a NullPointerException, so no call to encode returns normally.
        throw null;
    }
}
