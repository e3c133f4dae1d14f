/*
 * Shared Consumer whose class initialization builds eleven field descriptors, one per name. Each
 * descriptor carries a Builder3 property whose level runs from 1 to 11 in declaration order.
 * encode requires a non-null value and treats the output as a ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricsRegistrar3 implements Consumer {
    /**
     * No instance fields, so a single shared instance serves all callers.
     */
    public static final MetricsRegistrar3 instance = new MetricsRegistrar3();

    static {
        // Each block pairs one descriptor name with a property whose only setting is its level;
        // the same shape repeats for levels 2 through 11.
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHl"));
        Builder3 property1 = new Builder3();
        // The level follows the block's position, so the first name gets 1 and the eleventh gets
        // 11.
        property1.setLevel(1);
        builder1.withProperty(property1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fH3"));
        Builder3 property2 = new Builder3();
        property2.setLevel(2);
        builder2.withProperty(property2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHc"));
        Builder3 property3 = new Builder3();
        property3.setLevel(3);
        builder3.withProperty(property3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHF"));
        Builder3 property4 = new Builder3();
        property4.setLevel(4);
        builder4.withProperty(property4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHv"));
        Builder3 property5 = new Builder3();
        property5.setLevel(5);
        builder5.withProperty(property5.build()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHm"));
        Builder3 property6 = new Builder3();
        property6.setLevel(6);
        builder6.withProperty(property6.build()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHA"));
        Builder3 property7 = new Builder3();
        property7.setLevel(7);
        builder7.withProperty(property7.build()).build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHo"));
        Builder3 property8 = new Builder3();
        property8.setLevel(8);
        builder8.withProperty(property8.build()).build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fH0"));
        Builder3 property9 = new Builder3();
        property9.setLevel(9);
        builder9.withProperty(property9.build()).build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHe"));
        Builder3 property10 = new Builder3();
        property10.setLevel(10);
        builder10.withProperty(property10.build()).build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fHP"));
        Builder3 property11 = new Builder3();
        property11.setLevel(11);
        builder11.withProperty(property11.build()).build();
    }

    @Override
    public final void encode(Object value, Object output) {
        // A null value fails here, before output is looked at.
        Checks.checkNotNull(value);
        // The output has to be a ValueWriter; any other non-null type throws ClassCastException on
        // this cast.
        ValueWriter valueWriter = (ValueWriter) output;
        throw null;
    }
}
