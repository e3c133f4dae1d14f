/*
 * Defines three protobuf field descriptors with tags 1, 2 and 3, built once in the static
 * initializer. It also provides a singleton Consumer whose encode method checks the receiver and
 * casts the directives before throwing.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeyTemplates implements Consumer {
    public static final KeyTemplates INSTANCE = new KeyTemplates();

    /** Field descriptor with protobuf tag 1. */
    public static final FieldDescriptor templateOne;
    /** Field descriptor with protobuf tag 2. */
    public static final FieldDescriptor templateTwo;
    /** Field descriptor with protobuf tag 3. */
    public static final FieldDescriptor templateThree;

    static {
        // Each descriptor pairs a decoded field name with a tag property. The same builder steps
        // repeat for tags 2 and 3.
        FieldDescriptor.Builder builderOne = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fu6"));
        ProtobufTagBuilder tagOne = new ProtobufTagBuilder();
        tagOne.tag(1);
        templateOne = builderOne.withProperty(tagOne.build()).build();
        FieldDescriptor.Builder builderTwo = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fu1"));
        ProtobufTagBuilder tagTwo = new ProtobufTagBuilder();
        tagTwo.tag(2);
        templateTwo = builderTwo.withProperty(tagTwo.build()).build();
        FieldDescriptor.Builder builderThree = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fuy"));
        ProtobufTagBuilder tagThree = new ProtobufTagBuilder();
        tagThree.tag(3);
        templateThree = builderThree.withProperty(tagThree.build()).build();
    }

    @Override
    public final void encode(Object receiver, Object directives) {
        Checks.check(receiver);
        // A directives object that is not a ValueWriter fails here with a ClassCastException,
        // before the throw is reached.
        ValueWriter valueWriter = (ValueWriter) directives;
        // Encoding is not supported here; always fails with a NullPointerException
        throw null;
    }
}
