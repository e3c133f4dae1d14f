/*
 * Implements Consumer for one event type, and its class initializer declares two fields in order.
 * Each field comes from a decoded name with a Builder3 property whose level equals its position.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TwoEventRegistrar implements Consumer {

    public static final TwoEventRegistrar instance = new TwoEventRegistrar();

    static {
        // The first name gets level 1 and the second gets level 2, following the same descriptor,
        // property and build pattern.
        FieldDescriptor.Builder field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kzq"));
        Builder3 property = new Builder3();
        property.setLevel(1);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kzs"));
        property = new Builder3();
        property.setLevel(2);
        field.withProperty(property.build()).build();
    }

    @Override
    public final void encode(Object value, Object writer) {
        Checks.checkNotNull(value);
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
