/*
 * Singleton Consumer whose class initializer builds two field descriptors, the first with a
 * property of level 1 and the second with level 2. accept requires a non-null first argument and
 * casts the second to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricsRegistrar4 implements Consumer {

    public static final MetricsRegistrar4 INSTANCE = new MetricsRegistrar4();

    @Override
    public final void accept(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builderOf = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fIF"));
        Builder3 builder3 = new Builder3();
        builder3.setLevel(1);
        builderOf.withProperty(builder3.build()).build();
        FieldDescriptor.Builder builderOf2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fIv"));
        Builder3 builder32 = new Builder3();
        builder32.setLevel(2);
        builderOf2.withProperty(builder32.build()).build();
    }
}
