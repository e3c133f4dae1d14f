/*
 * Exposes one shared Consumer instance. Its static initializer builds a field descriptor with a
 * level-1 property when the class loads, then discards it.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventReporter2 implements Consumer {

    public static final EventReporter2 INSTANCE = new EventReporter2();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26IX"));
        Builder3 property = new Builder3();
        property.setLevel(1);
        builder.withProperty(property.build()).build();
    }

    @Override // norterio.Consumer
    public final void accept(Object obj, Object obj2) {
        Enums.CoroutineScope(obj);
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
