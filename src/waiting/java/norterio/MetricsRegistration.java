/*
 * Exposes a single shared consumer instance. Loading the class runs a static block that builds
 * four field descriptors, each named by a decoded string and given a property whose level runs
 * from 1 to 4 in order. onEvent checks the incoming value and casts the writer argument to
 * ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricsRegistration implements Consumer {

    public static final MetricsRegistration INSTANCE = new MetricsRegistration();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder firstField = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HRP"));
        Builder3 firstProperty = new Builder3();
        firstProperty.setLevel(1);
        firstField.withProperty(firstProperty.build()).build();
        FieldDescriptor.Builder secondField = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HRt"));
        Builder3 secondProperty = new Builder3();
        secondProperty.setLevel(2);
        secondField.withProperty(secondProperty.build()).build();
        FieldDescriptor.Builder thirdField = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HRK"));
        Builder3 thirdProperty = new Builder3();
        thirdProperty.setLevel(3);
        thirdField.withProperty(thirdProperty.build()).build();
        FieldDescriptor.Builder fourthField = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2HRI"));
        Builder3 fourthProperty = new Builder3();
        fourthProperty.setLevel(4);
        fourthField.withProperty(fourthProperty.build()).build();
    }

    @Override
    public final void onEvent(Object value, Object writerObject) {
        ValueChecks.check(value);
        // A non-null writer argument of any other type fails here with ClassCastException.
        ValueWriter writer = (ValueWriter) writerObject;
        throw null;
    }
}
