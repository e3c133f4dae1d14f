/*
 * Holds a shared instance and, when the class loads, builds eight field descriptors from decoded
 * names. The first gets level 1 and each next one the next level, up to 8. Its handler requires a
 * non-null value and casts the receiver to a value writer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DefaultRouteRegistry implements Consumer
{
    /**
     * Created before the static block below runs, because static initialisers run in textual
     * order.
     */
    public static final DefaultRouteRegistry INSTANCE = new DefaultRouteRegistry();

    static
    {
        // Each step repeats one pattern: a builder is started from the name, a fresh components
        // object gets its level, settings are built from that object, and then the descriptor is
        // built.
        Object fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26g8"));
        ProtocolComponents properties = new ProtocolComponents();
        properties.setLevel(1);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gJ"));
        properties = new ProtocolComponents();
        properties.setLevel(2);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gz"));
        properties = new ProtocolComponents();
        properties.setLevel(3);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gB"));
        properties = new ProtocolComponents();
        properties.setLevel(4);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gW"));
        properties = new ProtocolComponents();
        properties.setLevel(5);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26g4"));
        properties = new ProtocolComponents();
        properties.setLevel(6);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gx"));
        properties = new ProtocolComponents();
        properties.setLevel(7);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        // Level 8 is the last and highest level set here.
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26gh"));
        properties = new ProtocolComponents();
        properties.setLevel(8);
        ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
    }

    @Override
    public final void handle(Object obj, Object receiver)
    {
        // A null value fails this check before the receiver is cast.
        Checks.checkNotNull(obj);
        // A receiver that is not a value writer fails this cast with a ClassCastException.
        ValueWriter encoder = (ValueWriter)receiver;
        throw null;
    }
}
