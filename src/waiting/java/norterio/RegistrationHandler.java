/*
 * Holds a shared Consumer instance. Its static initialiser builds four h12 field descriptors one
 * after another, each given a Builder3 annotation whose level is 1, 2, 3 and 4 in that order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RegistrationHandler implements Consumer {

    public static final RegistrationHandler INSTANCE = new RegistrationHandler();

    static {
        h12.b fieldBuilder = h12.a(NativeStringDecoder.decrypt("H2fB"));
        // Each block creates a fresh Builder3, so one descriptor's level never carries into the
        // next.
        Builder3 annotationBuilder = new Builder3();
        annotationBuilder.setLevel(1);
        fieldBuilder.b(annotationBuilder.build()).a();
        fieldBuilder = h12.a(NativeStringDecoder.decrypt("H2fW"));
        annotationBuilder = new Builder3();
        annotationBuilder.setLevel(2);
        fieldBuilder.b(annotationBuilder.build()).a();
        fieldBuilder = h12.a(NativeStringDecoder.decrypt("H2f4"));
        annotationBuilder = new Builder3();
        annotationBuilder.setLevel(3);
        fieldBuilder.b(annotationBuilder.build()).a();
        fieldBuilder = h12.a(NativeStringDecoder.decrypt("H2fx"));
        annotationBuilder = new Builder3();
        annotationBuilder.setLevel(4);
        fieldBuilder.b(annotationBuilder.build()).a();
    }

    @Override
    public final void handle(Object value, Object state) {
        Checks.checkNotNull(value);
        // A state that is not a ValueWriter makes this cast throw ClassCastException.
        ValueWriter dataWriter = (ValueWriter) state;
        throw null;
    }

}
