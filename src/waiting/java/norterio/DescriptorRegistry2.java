/*
 * Holds a singleton encoder and six field descriptors that are built once during class
 * initialization. Each descriptor gets a decoded name and a property whose priority equals its
 * position, 1 through 6. Each property comes from a fresh ConfigBuilder2, so no setting carries
 * over from one descriptor to the next.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DescriptorRegistry2 implements ValueEncoder {
    /**
     * Shared instance; the class keeps no state beyond its static descriptors.
     */
    public static final DescriptorRegistry2 INSTANCE = new DescriptorRegistry2();

    public static final FieldSpec descriptor1;

    public static final FieldSpec descriptor2;

    public static final FieldSpec descriptor3;

    public static final FieldSpec descriptor4;

    public static final FieldSpec descriptor5;

    public static final FieldSpec descriptor6;

    static {
        // Adding a descriptor means repeating the builder, config and priority steps and declaring
        // another static final field above, since each final field must be assigned exactly once
        // in this block.
        FieldSpec.Builder builder1 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LVj"));
        ConfigBuilder2 config1 = new ConfigBuilder2();
        config1.setPriority(1);
        descriptor1 = builder1.withProperty(config1.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LVY"));
        ConfigBuilder2 config2 = new ConfigBuilder2();
        config2.setPriority(2);
        descriptor2 = builder2.withProperty(config2.build()).build();
        FieldSpec.Builder builder3 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LV5"));
        ConfigBuilder2 config3 = new ConfigBuilder2();
        config3.setPriority(3);
        descriptor3 = builder3.withProperty(config3.build()).build();
        FieldSpec.Builder builder4 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LVd"));
        ConfigBuilder2 config4 = new ConfigBuilder2();
        config4.setPriority(4);
        descriptor4 = builder4.withProperty(config4.build()).build();
        FieldSpec.Builder builder5 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LV2"));
        ConfigBuilder2 config5 = new ConfigBuilder2();
        config5.setPriority(5);
        descriptor5 = builder5.withProperty(config5.build()).build();
        FieldSpec.Builder builder6 = FieldSpec.builder(NativeStringDecoder.decrypt("H2LVS"));
        ConfigBuilder2 config6 = new ConfigBuilder2();
        config6.setPriority(6);
        descriptor6 = builder6.withProperty(config6.build()).build();
    }

    @Override
    public final void encode(Object object, Object writer) {
        Checks.verify(object);
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
