/*
 * Singleton Consumer that owns one static FieldDescriptor, created once at class load.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DescriptorEncoder implements Consumer {
    public static final DescriptorEncoder INSTANCE = new DescriptorEncoder();
    public static final FieldDescriptor descriptor;

    static {
        // The descriptor carries a single property, built from a config whose priority is set to 1
        // before build.
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2Y"));
        ConfigBuilder2 config = new ConfigBuilder2();
        config.setPriority(1);
        descriptor = builder.withProperty(config.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.verify(obj);
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
