/*
 * Encoder singleton with two field descriptors built when the class loads, each tagged with a
 * property of priority 1 or 2.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EncoderStub implements Consumer {

    public static final EncoderStub INSTANCE;
    public static final FieldDescriptor FIRST_FIELD_DESCRIPTOR;
    public static final FieldDescriptor SECOND_FIELD_DESCRIPTOR;

    static {
        INSTANCE = new EncoderStub();
    }

    static {
        // Each descriptor is built from a name and a property. The property's priority, 1 for the
        // first and 2 for the second, tells the two fields apart.
        FieldDescriptor.Builder firstReplacer = FieldDescriptor.builder(NativeStringDecoder.decrypt("H27G"));
        ConfigBuilder2 firstConfig = new ConfigBuilder2();
        firstConfig.setPriority(1);
        FIRST_FIELD_DESCRIPTOR = firstReplacer.withProperty(firstConfig.build()).build();

        FieldDescriptor.Builder secondReplacer = FieldDescriptor.builder(NativeStringDecoder.decrypt("H277"));
        ConfigBuilder2 secondConfig = new ConfigBuilder2();
        secondConfig.setPriority(2);
        SECOND_FIELD_DESCRIPTOR = secondReplacer.withProperty(secondConfig.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderObject) {
        Checks.check(value);
        // The cast to ValueWriter runs before the throw, so an encoder object of another type
        // fails with ClassCastException first.
        ValueWriter writer = (ValueWriter)encoderObject;
        // Always fails with a NullPointerException.
        throw null;
    }


}
