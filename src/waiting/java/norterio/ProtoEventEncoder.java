/*
 * A singleton encoder that defines five field descriptors, tagged 1 to 5, in its static
 * initializer. Each descriptor is built from a field name plus a tag property. encode checks the
 * event value and casts the writer before the throw, so both of those checks can fail first.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoEventEncoder implements Consumer {
    /**
     * Has no instance fields; the descriptors are static and shared.
     */
    public static final ProtoEventEncoder INSTANCE = new ProtoEventEncoder();
    public static final FieldDescriptor fieldOne;
    public static final FieldDescriptor fieldTwo;
    public static final FieldDescriptor fieldThree;
    public static final FieldDescriptor fieldFour;
    public static final FieldDescriptor fieldFive;

    static {
        FieldDescriptor.Builder oneBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kro"));
        TagPropertyBuilder oneTag = new TagPropertyBuilder();
        oneTag.setTag(1);
        fieldOne = oneBuilder.withProperty(oneTag.build()).build();
        FieldDescriptor.Builder twoBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kr0"));
        TagPropertyBuilder twoTag = new TagPropertyBuilder();
        twoTag.setTag(2);
        fieldTwo = twoBuilder.withProperty(twoTag.build()).build();
        FieldDescriptor.Builder threeBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kre"));
        TagPropertyBuilder threeTag = new TagPropertyBuilder();
        threeTag.setTag(3);
        fieldThree = threeBuilder.withProperty(threeTag.build()).build();
        FieldDescriptor.Builder fourBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2krP"));
        TagPropertyBuilder fourTag = new TagPropertyBuilder();
        fourTag.setTag(4);
        fieldFour = fourBuilder.withProperty(fourTag.build()).build();
        FieldDescriptor.Builder fiveBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2krt"));
        TagPropertyBuilder fiveTag = new TagPropertyBuilder();
        fiveTag.setTag(5);
        fieldFive = fiveBuilder.withProperty(fiveTag.build()).build();
    }

    @Override
    public final void encode(Object event, Object writer) {
        EncoderChecks.checkValue(event);
        // A writer of any other type fails here with ClassCastException before the throw below.
        ValueWriter valueWriter = (ValueWriter) writer;
        // This encoder has no encoding logic and always fails
        throw null;
    }
}
