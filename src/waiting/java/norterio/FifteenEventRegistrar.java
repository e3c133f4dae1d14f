/*
 * Implements Consumer for one event type, and its class initializer declares fifteen fields in a
 * fixed sequence. Each field is started from a decoded name through FieldDescriptor.of, given a
 * property built by Builder3 whose level equals its position, and then built. The initializer runs
 * once, when the class is first loaded, and the shared instance is the object callers use.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FifteenEventRegistrar implements Consumer {

    public static final FifteenEventRegistrar instance = new FifteenEventRegistrar();

    static {
        // Every block below repeats one pattern: start a descriptor from a decoded name, attach a
        // newly built Builder3 property, then build. The two local variables are reused for each
        // field.
        FieldDescriptor.Builder field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBj"));
        Builder3 property = new Builder3();
        // Levels run from 1 to 15 in declaration order, so for example the third name gets level 3
        // and the last gets level 15.
        property.setLevel(1);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBY"));
        property = new Builder3();
        property.setLevel(2);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aB5"));
        property = new Builder3();
        property.setLevel(3);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBd"));
        property = new Builder3();
        property.setLevel(4);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aB2"));
        property = new Builder3();
        property.setLevel(5);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBS"));
        property = new Builder3();
        property.setLevel(6);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBr"));
        property = new Builder3();
        property.setLevel(7);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBg"));
        property = new Builder3();
        property.setLevel(8);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBl"));
        property = new Builder3();
        property.setLevel(9);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aB3"));
        property = new Builder3();
        property.setLevel(10);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBc"));
        property = new Builder3();
        property.setLevel(11);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBF"));
        property = new Builder3();
        property.setLevel(12);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBv"));
        property = new Builder3();
        property.setLevel(13);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBm"));
        property = new Builder3();
        property.setLevel(14);
        field.withProperty(property.build()).build();
        field = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aBA"));
        property = new Builder3();
        property.setLevel(15);
        field.withProperty(property.build()).build();
    }

    @Override
    public final void encode(Object value, Object writer) {
        // A null value is rejected by Checks.checkNotNull before the writer is used.
        Checks.checkNotNull(value);
        // The writer must be a ValueWriter, and any other type fails this cast with
        // ClassCastException.
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
