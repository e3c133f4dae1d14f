/*
 * Defines seven field descriptors, each naming a field and carrying a property whose tag number
 * runs from 1 to 7, built once when the class loads. Also exposes a singleton consumer whose
 * accept takes a checked value and a ValueWriter, in that order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FieldWriters implements Consumer {
    public static final FieldWriters INSTANCE = new FieldWriters();
    public static final FieldDescriptor FIELD_TAG_1;
    public static final FieldDescriptor FIELD_TAG_2;
    public static final FieldDescriptor FIELD_TAG_3;
    public static final FieldDescriptor FIELD_TAG_4;
    public static final FieldDescriptor FIELD_TAG_5;
    public static final FieldDescriptor FIELD_TAG_6;
    public static final FieldDescriptor FIELD_TAG_7;

    static {
        // Each descriptor follows one pattern: a builder named by a fixed string, a fresh
        // ConfigBuilder2 given the tag, and the built tag attached through withProperty.
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kLq"));
        ConfigBuilder2 tag1 = new ConfigBuilder2();
        // Tag numbers 1 to 7 match the suffixes of the FIELD_TAG constants.
        tag1.tag(1);
        FIELD_TAG_1 = builder1.withProperty(tag1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kLs"));
        ConfigBuilder2 tag2 = new ConfigBuilder2();
        tag2.tag(2);
        FIELD_TAG_2 = builder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kLj"));
        ConfigBuilder2 tag3 = new ConfigBuilder2();
        tag3.tag(3);
        FIELD_TAG_3 = builder3.withProperty(tag3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kLY"));
        ConfigBuilder2 tag4 = new ConfigBuilder2();
        tag4.tag(4);
        FIELD_TAG_4 = builder4.withProperty(tag4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kL5"));
        ConfigBuilder2 tag5 = new ConfigBuilder2();
        tag5.tag(5);
        FIELD_TAG_5 = builder5.withProperty(tag5.build()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kLd"));
        ConfigBuilder2 tag6 = new ConfigBuilder2();
        tag6.tag(6);
        FIELD_TAG_6 = builder6.withProperty(tag6.build()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kL2"));
        ConfigBuilder2 tag7 = new ConfigBuilder2();
        tag7.tag(7);
        FIELD_TAG_7 = builder7.withProperty(tag7.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument goes to ValueChecks.check; the second must be a ValueWriter or the
        // cast throws ClassCastException.
        ValueChecks.check(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
