/*
 * Holds a shared instance and four static field descriptors, each built from a decoded name with
 * settings whose priority is 1 to 4 in declaration order. Its handler requires a non-null value
 * and treats the receiver as a value writer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class CodeRegistry implements Consumer
{
    public static final CodeRegistry INSTANCE = new CodeRegistry();
    public static final FieldDescriptor FIRST;
    public static final FieldDescriptor SECOND;
    public static final FieldDescriptor THIRD;
    public static final FieldDescriptor FOURTH;

    /**
     * Each descriptor is made the same way: a builder is started from its name, given settings
     * built from a fresh config builder, then built. Using a new config builder per field keeps
     * one field's priority from carrying into the next.
     */
    static
    {
        Object fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uhO"));
        ConfigBuilder2 properties = new ConfigBuilder2();
        properties.setPriority(1);
        FIRST = ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uhC"));
        properties = new ConfigBuilder2();
        properties.setPriority(2);
        SECOND = ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uhQ"));
        properties = new ConfigBuilder2();
        properties.setPriority(3);
        THIRD = ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
        fieldDescriptor = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uhV"));
        properties = new ConfigBuilder2();
        properties.setPriority(4);
        FOURTH = ((FieldDescriptor.Builder)fieldDescriptor).withSettings(
                properties.build())
                .build();
    }

    @Override
    public final void handle(Object obj, Object receiver)
    {
        // A null value fails here before the receiver is cast.
        Checks.checkNotNull(obj);
        // A receiver that is not a value writer fails this cast with a ClassCastException.
        ValueWriter encoder = (ValueWriter)receiver;
        throw null;
    }
}
