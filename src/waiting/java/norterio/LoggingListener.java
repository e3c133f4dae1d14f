/*
 * Consumer whose static initializer builds a FieldDescriptor with a level-1 property, and whose
 * accept verifies the value before casting the context to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class LoggingListener implements Consumer {
    public static final LoggingListener INSTANCE = new LoggingListener();

    static {
        // The built descriptor is not kept.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ulN"));
        Builder3 builder3 = new Builder3();
        builder3.setLevel(1);
        descriptorBuilder.withProperty(builder3.build()).build();
    }

    @Override
    public final void accept(Object value, Object context) {
        Checks.verify(value);
        ValueWriter valueWriter = (ValueWriter) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
