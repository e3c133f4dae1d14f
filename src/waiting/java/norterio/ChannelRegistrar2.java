/*
 * Provides one shared EventEncoder instance. Its class initializer builds field descriptors tagged
 * 1 to 5, each from a decoded name. Encoding takes the object to encode and a target that must be
 * a ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ChannelRegistrar2 implements EventEncoder {

    /**
     * Static initializers run in text order, so this instance exists before the descriptor block
     * below runs.
     */
    public static final ChannelRegistrar2 INSTANCE = new ChannelRegistrar2();

    // Builds the field descriptors for tags 1 to 5; the results are not kept.
    static {
        FieldDescriptor.Builder builder1 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kXz"));
        TagBuilder tag1 = new TagBuilder();
        tag1.setTag(1);
        builder1.withProperty(tag1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kXB"));
        TagBuilder tag2 = new TagBuilder();
        tag2.setTag(2);
        builder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kXW"));
        TagBuilder tag3 = new TagBuilder();
        tag3.setTag(3);
        builder3.withProperty(tag3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kX4"));
        TagBuilder tag4 = new TagBuilder();
        tag4.setTag(4);
        builder4.withProperty(tag4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2kXx"));
        TagBuilder tag5 = new TagBuilder();
        tag5.setTag(5);
        builder5.withProperty(tag5.build()).build();
    }

    @Override
    public final void encode(Object obj, Object target) {
        // The object is checked first, and the cast below throws ClassCastException when target is
        // not a ValueWriter.
        Checks.checkNotNull(obj);
        ValueWriter valueWriter = (ValueWriter)target;
        throw null;
    }
    
}
