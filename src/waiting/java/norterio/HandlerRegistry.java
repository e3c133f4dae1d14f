/*
 * Exposes one shared Consumer instance. Loading the class also builds three field descriptors.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class HandlerRegistry implements Consumer {

    /**
     * Static initializers run in textual order, so this instance exists before the descriptor
     * block below runs.
     */
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    // Builds the three field descriptors with levels 1 to 3; the results are not kept
    static {
        FieldDescriptor.Builder firstBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uU5"));
        Builder3 firstLevel = new Builder3();
        firstLevel.setLevel(1);
        firstBuilder.withProperty(firstLevel.build()).build();
        FieldDescriptor.Builder secondBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uUd"));
        Builder3 secondLevel = new Builder3();
        secondLevel.setLevel(2);
        secondBuilder.withProperty(secondLevel.build()).build();
        FieldDescriptor.Builder thirdBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uU2"));
        Builder3 thirdLevel = new Builder3();
        thirdLevel.setLevel(3);
        thirdBuilder.withProperty(thirdLevel.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj1) {
        // The first argument goes through Checks.check before the second is touched.
        Checks.check(obj);
        // A second argument that is not a ValueWriter fails here with ClassCastException.
        ValueWriter valueWriter = (ValueWriter) obj1;
        throw null;
    }
}
