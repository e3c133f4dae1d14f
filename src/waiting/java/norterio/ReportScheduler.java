/*
 * Singleton Consumer whose class initialization builds four FieldDescriptors, each with a Builder3
 * property of level 1 to 4, and whose encode checks its first argument before treating the second
 * as a ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ReportScheduler implements Consumer {
    public static final ReportScheduler INSTANCE = new ReportScheduler();

    static {
        // Each descriptor pairs a name from NativeStringDecoder.decrypt with a property of the
        // next level; the built results are not kept in any field.
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26Up"));
        Builder3 properties1 = new Builder3();
        properties1.setLevel(1);
        builder1.withProperty(properties1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26UM"));
        Builder3 properties2 = new Builder3();
        properties2.setLevel(2);
        builder2.withProperty(properties2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26UR"));
        Builder3 properties3 = new Builder3();
        properties3.setLevel(3);
        builder3.withProperty(properties3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26UZ"));
        Builder3 properties4 = new Builder3();
        properties4.setLevel(4);
        builder4.withProperty(properties4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.check(obj);
        // A second argument of any other type throws ClassCastException here.
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
