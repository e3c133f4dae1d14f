/*
 * Singleton Consumer whose class initialisation builds six field descriptors, each named by a
 * decoded string and given a property built with levels 1 to 6 in order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricRegistry implements Consumer {
    /**
     * Created before the static block below runs, because static initialisers execute in textual
     * order.
     */
    public static final MetricRegistry INSTANCE = new MetricRegistry();

    static {
        // Each group makes a descriptor builder, sets a level on a fresh Builder and attaches the
        // built tag as the descriptor's property; the first gets level 1 and the sixth gets level
        // 6.
        FieldDescriptor.Builder firstField = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eaa"));
        Builder firstTag = new Builder();
        firstTag.setLevel(1);
        firstField.withProperty(firstTag.build()).build();
        FieldDescriptor.Builder secondField = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eak"));
        Builder secondTag = new Builder();
        secondTag.setLevel(2);
        secondField.withProperty(secondTag.build()).build();
        FieldDescriptor.Builder thirdField = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eaf"));
        Builder thirdTag = new Builder();
        thirdTag.setLevel(3);
        thirdField.withProperty(thirdTag.build()).build();
        FieldDescriptor.Builder fourthField = FieldDescriptor.builder(NativeStringDecoder.decode("H2Eau"));
        Builder fourthTag = new Builder();
        fourthTag.setLevel(4);
        fourthField.withProperty(fourthTag.build()).build();
        FieldDescriptor.Builder fifthField = FieldDescriptor.builder(NativeStringDecoder.decode("H2EaL"));
        Builder fifthTag = new Builder();
        fifthTag.setLevel(5);
        fifthField.withProperty(fifthTag.build()).build();
        FieldDescriptor.Builder sixthField = FieldDescriptor.builder(NativeStringDecoder.decode("H2EaE"));
        Builder sixthTag = new Builder();
        sixthTag.setLevel(6);
        sixthField.withProperty(sixthTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.check(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
