/*
 * A singleton Consumer whose static initializer builds two field descriptors, with option levels 1
 * and 2, once when the class loads.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Registrar implements Consumer {
    public static final Registrar INSTANCE = new Registrar();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uFx"));
        AnnotationBuilder optionsBuilder = new AnnotationBuilder();
        optionsBuilder.setLevel(1);
        builder.withOptions(optionsBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uFh"));
        AnnotationBuilder optionsBuilder2 = new AnnotationBuilder();
        optionsBuilder2.setLevel(2);
        builder2.withOptions(optionsBuilder2.build()).build();
    }

    @Override // norterio.Consumer
    public final void accept(Object obj, Object obj2) {
        // A null first argument fails here. Otherwise, a second argument that is not a ValueWriter
        // fails at the cast, and the rest reach throw null, which raises NullPointerException.
        Checks.checkNotNull(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Encoding is not supported here; every call fails.
        throw null;
    }
}
