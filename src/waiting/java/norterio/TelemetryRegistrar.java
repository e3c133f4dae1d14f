/*
 * Singleton Consumer whose static initializer builds three field descriptors, each carrying a
 * property built with level 1, 2 and 3 in that order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TelemetryRegistrar implements Consumer {
    /**
     * The single shared instance, since the class is final and has no per-instance state.
     */
    public static final TelemetryRegistrar INSTANCE = new TelemetryRegistrar();

    static {
        FieldDescriptor.Builder firstField =
                FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fnB"));
        Builder3 annotationBuilder = new Builder3();
        annotationBuilder.setLevel(1);
        firstField.withProperty(annotationBuilder.build()).build();
        FieldDescriptor.Builder secondField =
                FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fnW"));
        annotationBuilder = new Builder3();
        annotationBuilder.setLevel(2);
        secondField.withProperty(annotationBuilder.build()).build();
        FieldDescriptor.Builder thirdField =
                FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fn4"));
        annotationBuilder = new Builder3();
        annotationBuilder.setLevel(3);
        thirdField.withProperty(annotationBuilder.build()).build();
    }

    /**
     * Passes view to Checks.notNull, then casts the writer to ValueWriter, which fails with
     * ClassCastException for any other type.
     */
    @Override
    public final void encode(Object view, Object metadataWriter) {
        Checks.notNull(view);
        final ValueWriter writer = (ValueWriter) metadataWriter;
        throw null;
    }
}
