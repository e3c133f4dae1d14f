/*
 * Shared Consumer that, at class initialization, builds one field descriptor with a ConfigBuilder2
 * property of priority 1 and stores it in registry. encode requires a non-null value and a
 * ValueWriter output.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class PrimaryRegistrar implements Consumer {
    public static final PrimaryRegistrar instance = new PrimaryRegistrar();
    public static final FieldDescriptor registry;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HK1"));
        ConfigBuilder2 config = new ConfigBuilder2();
        config.setPriority(1);
        registry = builder.withProperty(config.build()).build();
    }

    @Override
    public final void encode(Object value, Object output) {
        Checks.checkNotNull(value);
        ValueWriter valueWriter = (ValueWriter) output;
        throw null;
    }
}
