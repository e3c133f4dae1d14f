/*
 * Encoder singleton whose static initializer builds six field descriptors. Each is named by a
 * NativeStringDecoder string and given an AnalyticsPropertyBuilder level from 1 to 6, in
 * declaration order. handleEvent passes the event to Checks.checkNotNull and casts its second
 * argument to ValueWriter before it reaches the throw below.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class AnalyticsEventHandler implements EventEncoder {
    /**
     * Shared instance. The class declares no constructor, so the implicit public one still allows
     * other instances to be created.
     */
    public static final AnalyticsEventHandler INSTANCE = new AnalyticsEventHandler();

    // The built descriptors are not stored.
    static {
        FieldDescriptor.Builder firstBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fhI"));
        AnalyticsPropertyBuilder firstProperty = new AnalyticsPropertyBuilder();
        firstProperty.setLevel(1);
        firstBuilder.withProperty(firstProperty.build()).build();
        FieldDescriptor.Builder secondBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fh9"));
        AnalyticsPropertyBuilder secondProperty = new AnalyticsPropertyBuilder();
        secondProperty.setLevel(2);
        secondBuilder.withProperty(secondProperty.build()).build();
        FieldDescriptor.Builder thirdBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fhO"));
        AnalyticsPropertyBuilder thirdProperty = new AnalyticsPropertyBuilder();
        thirdProperty.setLevel(3);
        thirdBuilder.withProperty(thirdProperty.build()).build();
        FieldDescriptor.Builder fourthBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fhC"));
        AnalyticsPropertyBuilder fourthProperty = new AnalyticsPropertyBuilder();
        fourthProperty.setLevel(4);
        fourthBuilder.withProperty(fourthProperty.build()).build();
        FieldDescriptor.Builder fifthBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fhQ"));
        AnalyticsPropertyBuilder fifthProperty = new AnalyticsPropertyBuilder();
        fifthProperty.setLevel(5);
        fifthBuilder.withProperty(fifthProperty.build()).build();
        FieldDescriptor.Builder sixthBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2fhV"));
        AnalyticsPropertyBuilder sixthProperty = new AnalyticsPropertyBuilder();
        sixthProperty.setLevel(6);
        sixthBuilder.withProperty(sixthProperty.build()).build();
    }

    @Override
    public final void handleEvent(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        // A non-null second argument of another type fails here with ClassCastException, before
        // the throw is reached.
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
