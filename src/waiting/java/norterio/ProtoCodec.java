/*
 * Singleton EventEncoder with five FieldDescriptor constants built once in the static initializer.
 * encode validates its first argument with Preconditions2.check and casts the second to
 * ValueWriter before its throw.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoCodec implements EventEncoder {
    public static final ProtoCodec INSTANCE = new ProtoCodec();
    public static final FieldDescriptor fieldOne;
    public static final FieldDescriptor fieldTwo;
    public static final FieldDescriptor fieldThree;
    public static final FieldDescriptor fieldFour;
    public static final FieldDescriptor fieldFive;

    @Override
    public final void encode(Object obj, Object obj2) {
        Preconditions2.check(obj);
        // A second argument that is not a ValueWriter raises ClassCastException here, before the
        // unconditional throw.
        ValueWriter writer = (ValueWriter)obj2;
        // Always fails; this encoder writes nothing.
        throw null;
    }

    static {
        // Each descriptor follows the same steps: a builder named by a decoded string, a
        // ConfigBuilder2 given priority n, then build; fieldOne to fieldFive get priorities 1 to 5
        // in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kF5"));
        ConfigBuilder2 config = new ConfigBuilder2();
        config.setPriority(1);
        fieldOne = builder.withProperty(config.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kFd"));
        ConfigBuilder2 config2 = new ConfigBuilder2();
        config2.setPriority(2);
        fieldTwo = builder2.withProperty(config2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kF2"));
        ConfigBuilder2 config3 = new ConfigBuilder2();
        config3.setPriority(3);
        fieldThree = builder3.withProperty(config3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kFS"));
        ConfigBuilder2 config4 = new ConfigBuilder2();
        config4.setPriority(4);
        fieldFour = builder4.withProperty(config4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kFr"));
        ConfigBuilder2 config5 = new ConfigBuilder2();
        config5.setPriority(5);
        fieldFive = builder5.withProperty(config5.build()).build();
    }
}
