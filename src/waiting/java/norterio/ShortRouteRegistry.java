/*
 * Holds a shared instance and, when the class loads, builds five field descriptors from decoded
 * names, with levels 1 to 5 in order. Its handler requires a non-null value and casts the receiver
 * to a value writer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ShortRouteRegistry implements Consumer
{
    /**
     * Created before the static block below runs, because static initialisers run in textual
     * order.
     */
    public static final ShortRouteRegistry INSTANCE = new ShortRouteRegistry();

    static
    {
        // Each step starts a builder from a name, sets a level on a fresh components object,
        // builds settings from it and then builds the descriptor.
        Object fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2H8Z"));
        ProtocolComponents properties = new ProtocolComponents();
        properties.setLevel(1);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2H8D"));
        properties = new ProtocolComponents();
        properties.setLevel(2);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2H8b"));
        properties = new ProtocolComponents();
        properties.setLevel(3);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2H8i"));
        properties = new ProtocolComponents();
        properties.setLevel(4);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2H8w"));
        properties = new ProtocolComponents();
        properties.setLevel(5);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
    }

    @Override
    public final void handle(Object obj, Object receiver)
    {
        // A null value fails this check before the cast.
        Checks.checkNotNull(obj);
        // A receiver that is not a value writer fails this cast with a ClassCastException.
        ValueWriter encoder = (ValueWriter)receiver;
        throw null;
    }
}
