/*
 * Builds two event descriptors during class initialization, with schemas at levels 1 and 2, and
 * keeps neither result. accept rejects a null event, casts the writer to ValueWriter and then
 * throws a NullPointerException, since throwing null does so.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Event encoder whose class initializer builds two event descriptors; {@link #accept} always
 * throws.
 */
public final class EventRegistry implements EventEncoder {

    public static final EventRegistry INSTANCE = new EventRegistry();

    static {
        // Each descriptor's built value is discarded; only the building itself runs.
        EventDescriptor.Builder firstDescriptor = EventDescriptor.of(NativeStringDecoder.decrypt("H2kDe"));
        Builder3 firstSchema = new Builder3();
        firstSchema.setLevel(1);
        firstDescriptor.setSchema(firstSchema.build()).build();

        EventDescriptor.Builder secondDescriptor = EventDescriptor.of(NativeStringDecoder.decrypt("H2kDP"));
        Builder3 secondSchema = new Builder3();
        secondSchema.setLevel(2);
        secondDescriptor.setSchema(secondSchema.build()).build();
    }

    @Override
    public final void accept(Object event, Object valueWriter) {
        Checks.checkNotNull(event);
        ValueWriter writer = (ValueWriter) valueWriter;
        throw null;
    }
}
