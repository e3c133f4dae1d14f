/*
 * Exposes a shared encoder instance and three field descriptors built once at class load. Each
 * descriptor pairs a decoded name with a property from its own ConfigBuilder2, whose priority is
 * set to 1, 2 or 3 before build.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DescriptorRegistry implements ValueEncoder {
    /**
     * The single shared instance; the class keeps no per-instance state.
     */
    public static final DescriptorRegistry instance = new DescriptorRegistry();
    public static final FieldSpec lowDescriptor;
    public static final FieldSpec midDescriptor;
    public static final FieldSpec highDescriptor;

    static {
        FieldSpec.Builder lowBuilder = FieldSpec.builder(NativeStringDecoder.decrypt("H21GN"));
        ConfigBuilder2 lowConfig = new ConfigBuilder2();
        lowConfig.setPriority(1);
        lowDescriptor = lowBuilder.withProperty(lowConfig.build()).build();

        FieldSpec.Builder midBuilder = FieldSpec.builder(NativeStringDecoder.decrypt("H217X"));
        ConfigBuilder2 midConfig = new ConfigBuilder2();
        midConfig.setPriority(2);
        midDescriptor = midBuilder.withProperty(midConfig.build()).build();

        FieldSpec.Builder highBuilder = FieldSpec.builder(NativeStringDecoder.decrypt("H217H"));
        ConfigBuilder2 highConfig = new ConfigBuilder2();
        highConfig.setPriority(3);
        highDescriptor = highBuilder.withProperty(highConfig.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // requireValue runs on the value first; then the context must be a ValueWriter or the cast
        // throws ClassCastException.
        EncoderSupport.requireValue(value);
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
