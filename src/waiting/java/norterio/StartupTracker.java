/*
 * Provides one shared Consumer instance. Its static block builds four field descriptors with
 * protocol tags 1 to 4, and accept requires a non-null value and a ValueWriter context.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StartupTracker implements Consumer {
    public static final StartupTracker instance = new StartupTracker();

    // Builds the descriptors for fields tagged 1 to 4; the results are not kept.
    static {
        FieldSpec.Builder firstField = FieldSpec.builder(NativeStringDecoder.decrypt("H2fwl"));
        ProtoTag firstTag = new ProtoTag();
        firstTag.tag(1);
        firstField.withProperty(firstTag.build()).build();
        FieldSpec.Builder secondField = FieldSpec.builder(NativeStringDecoder.decrypt("H2fw3"));
        ProtoTag secondTag = new ProtoTag();
        secondTag.tag(2);
        secondField.withProperty(secondTag.build()).build();
        FieldSpec.Builder thirdField = FieldSpec.builder(NativeStringDecoder.decrypt("H2fwc"));
        ProtoTag thirdTag = new ProtoTag();
        thirdTag.tag(3);
        thirdField.withProperty(thirdTag.build()).build();
        FieldSpec.Builder fourthField = FieldSpec.builder(NativeStringDecoder.decrypt("H2fwF"));
        ProtoTag fourthTag = new ProtoTag();
        fourthTag.tag(4);
        fourthField.withProperty(fourthTag.build()).build();
    }

    @Override
    public final void accept(Object value, Object context) {
        // The value check runs first and the cast after it, so a context that is not a ValueWriter
        // fails with ClassCastException.
        Checks.checkNotNull(value);
        ValueWriter valueWriter = (ValueWriter) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
