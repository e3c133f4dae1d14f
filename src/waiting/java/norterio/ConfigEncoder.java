/*
 * Singleton encoder whose class initializer builds three field descriptors from decoded names,
 * tagged 1, 2 and 3 in declaration order. Its encode method checks the value object and casts the
 * second argument to a value writer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigEncoder implements Consumer {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        FieldDescriptor.Builder fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eow"));
        Builder3 builder3 = new Builder3();
        builder3.tag(1);
        fieldDescriptor.withProperty(builder3.build()).build();
        FieldDescriptor.Builder fieldDescriptor2 = FieldDescriptor.builder(NativeStringDecoder.decode("H2EoT"));
        Builder3 builder32 = new Builder3();
        builder32.tag(2);
        fieldDescriptor2.withProperty(builder32.build()).build();
        FieldDescriptor.Builder fieldDescriptor3 = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eoq"));
        Builder3 builder33 = new Builder3();
        builder33.tag(3);
        fieldDescriptor3.withProperty(builder33.build()).build();
    }

    @Override // norterio.Consumer
    public final void encode(Object obj, Object obj2) {
        Checks.check(obj);
        // A second argument that is not a ValueWriter makes this cast throw ClassCastException.
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
