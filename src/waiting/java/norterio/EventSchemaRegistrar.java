/*
 * Singleton Consumer whose class initializer builds three FieldDescriptors, one from each decoded
 * name, with options carrying levels 1, 2 and 3 in turn. The built descriptors are not kept in any
 * field. encode requires a non-null first argument and treats the second as a ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventSchemaRegistrar implements Consumer {

    public static final EventSchemaRegistrar INSTANCE = new EventSchemaRegistrar();

    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.of(NativeStringDecoder.decode("H21TG"));
        Builder3 builder1 = new Builder3();
        builder1.setLevel(1);
        builder0.setOptions(builder1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.of(NativeStringDecoder.decode("H21T7"));
        Builder3 builder3 = new Builder3();
        builder3.setLevel(2);
        builder2.setOptions(builder3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.of(NativeStringDecoder.decode("H21Tp"));
        Builder3 builder5 = new Builder3();
        builder5.setLevel(3);
        builder4.setOptions(builder5.build()).build();
    }

    @Override
    public final void encode(Object object0, Object object1) {
        // checkNotNull runs before the cast, so a null object fails first; a second argument that
        // is not a ValueWriter then fails the cast with ClassCastException.
        Checks.checkNotNull(object0);
        ValueWriter writer = (ValueWriter) object1;
        throw null;
    }
}
