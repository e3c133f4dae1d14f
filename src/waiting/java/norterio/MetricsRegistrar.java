/*
 * Acts as a shared ObjectConsumer instance. Its static initializer builds three FieldSpec objects
 * from decoded names, giving them levels 1, 2 and 3.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricsRegistrar implements ObjectConsumer {
    public static final MetricsRegistrar INSTANCE = new MetricsRegistrar();

    static {
        // Each spec follows the same steps: create a builder from a name, build options with a
        // level, attach them and build.
        FieldSpec.Builder builderWithOptions = FieldSpec.of(NativeStringDecoder.decrypt("H2kI7"));
        Builder3 options = new Builder3();
        options.setLevel(1);
        builderWithOptions.withProperty(options.build()).build();
        FieldSpec.Builder builderWithOptions2 = FieldSpec.of(NativeStringDecoder.decrypt("H2kIp"));
        Builder3 options2 = new Builder3();
        options2.setLevel(2);
        builderWithOptions2.withProperty(options2.build()).build();
        FieldSpec.Builder builderWithOptions3 = FieldSpec.of(NativeStringDecoder.decrypt("H2kIM"));
        Builder3 options3 = new Builder3();
        options3.setLevel(3);
        builderWithOptions3.withProperty(options3.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be non-null, and the second is cast to ValueWriter, so any other
        // type fails with ClassCastException.
        Checks.checkNotNull(obj);
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
