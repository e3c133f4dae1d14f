/*
 * Encoder singleton that builds three field descriptors at class load and keeps them in static
 * fields. Each is named by a NativeStringDecoder string and carries a ReportPropertyBuilder
 * priority of 1, 2 or 3. handleEvent checks the event through Checks.checkNotNull and casts the
 * writer argument before its throw.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ReportEventHandler implements EventEncoder {
    public static final ReportEventHandler INSTANCE = new ReportEventHandler();
    /**
     * Carries priority 1; the next two descriptors carry priorities 2 and 3.
     */
    public static final FieldDescriptor firstDescriptor;
    public static final FieldDescriptor secondDescriptor;
    public static final FieldDescriptor thirdDescriptor;

    static {
        FieldDescriptor.Builder firstBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aSX"));
        ReportPropertyBuilder firstProperty = new ReportPropertyBuilder();
        firstProperty.setPriority(1);
        firstDescriptor = firstBuilder.withProperty(firstProperty.build()).build();
        FieldDescriptor.Builder secondBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aSH"));
        ReportPropertyBuilder secondProperty = new ReportPropertyBuilder();
        secondProperty.setPriority(2);
        secondDescriptor = secondBuilder.withProperty(secondProperty.build()).build();
        FieldDescriptor.Builder thirdBuilder = FieldDescriptor.of(NativeStringDecoder.decrypt("H2aSa"));
        ReportPropertyBuilder thirdProperty = new ReportPropertyBuilder();
        thirdProperty.setPriority(3);
        thirdDescriptor = thirdBuilder.withProperty(thirdProperty.build()).build();
    }

    @Override
    public final void handleEvent(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        // A second argument that is not a ValueWriter fails here with ClassCastException first.
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
