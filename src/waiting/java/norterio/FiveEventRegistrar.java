/*
 * Implements Consumer for one event type, and its class initializer declares five fields in order.
 * Each field comes from a decoded name through FieldDescriptor.of and carries a Builder3 property
 * whose level equals its position.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FiveEventRegistrar implements Consumer {

    public static final FiveEventRegistrar instance = new FiveEventRegistrar();

    static {
        // The pattern is a descriptor from a name, then a new property with the next level, then
        // build. Levels run 1 to 5, so the fourth name gets level 4.
        FieldDescriptor.Builder field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jg"));
        Builder3 property = new Builder3();
        property.setLevel(1);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jl"));
        property = new Builder3();
        property.setLevel(2);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2j3"));
        property = new Builder3();
        property.setLevel(3);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jc"));
        property = new Builder3();
        property.setLevel(4);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jF"));
        property = new Builder3();
        property.setLevel(5);
        field.withProperty(property.build()).build();
    }

    @Override
    public final void encode(Object value, Object writer) {
        // A null value is rejected before the writer is cast to ValueWriter, and that cast fails
        // for any other writer type.
        Checks.checkNotNull(value);
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
