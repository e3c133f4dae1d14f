/*
 * A singleton encoder with two field descriptors, tagged 1 and 2, built in its static initializer.
 * encode checks the event and casts the writer first.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoLimitEncoder implements Consumer {
    @Override
    public final void encode(Object event, Object writer) {
        EncoderChecks.checkValue(event);
        // A writer of any other type fails with ClassCastException before reaching the throw.
        ValueWriter valueWriter = (ValueWriter) writer;
        // This encoder has no encoding logic and always fails
        throw null;
    }

    public static final ProtoLimitEncoder INSTANCE = new ProtoLimitEncoder();
    public static final FieldDescriptor fieldOne;
    public static final FieldDescriptor fieldTwo;

    static {
        FieldDescriptor.Builder oneBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uQR"));
        TagPropertyBuilder oneTag = new TagPropertyBuilder();
        oneTag.setTag(1);
        fieldOne = oneBuilder.withProperty(oneTag.build()).build();
        FieldDescriptor.Builder twoBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uQZ"));
        TagPropertyBuilder twoTag = new TagPropertyBuilder();
        twoTag.setTag(2);
        fieldTwo = twoBuilder.withProperty(twoTag.build()).build();
    }
}
