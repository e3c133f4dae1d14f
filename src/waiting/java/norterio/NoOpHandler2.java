/*
 * Consumer whose static block builds a field descriptor with level 1 when the class loads. accept
 * checks the value and casts context to ValueWriter, then executes throw null, so a call never
 * returns normally.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NoOpHandler2 implements Consumer {
    public static final NoOpHandler2 INSTANCE = new NoOpHandler2();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fKf"));
        Builder3 property = new Builder3();
        property.setLevel(1);
        builder.withProperty(property.build()).build();
    }

    @Override // norterio.Consumer
    public final void accept(Object value, Object context) {
        Checks.check(value);
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
