/*
 * Singleton PairConsumer. Class initialization builds three EventField descriptors, each under its
 * own decoded name, with a property at level 1, 2 or 3.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StatsRegistrar implements PairConsumer {
    public static final StatsRegistrar INSTANCE = new StatsRegistrar();

    static {
        EventField.Builder lowBuilder = EventField.builder(NativeStringDecoder.decrypt("H25"));
        Builder3 lowLevel = new Builder3();
        lowLevel.setLevel(1);
        lowBuilder.withProperty(lowLevel.build()).build();
        EventField.Builder normalBuilder = EventField.builder(NativeStringDecoder.decrypt("H2d"));
        Builder3 normalLevel = new Builder3();
        normalLevel.setLevel(2);
        normalBuilder.withProperty(normalLevel.build()).build();
        EventField.Builder highBuilder = EventField.builder(NativeStringDecoder.decrypt("H22"));
        Builder3 highLevel = new Builder3();
        highLevel.setLevel(3);
        highBuilder.withProperty(highLevel.build()).build();
    }

    /**
     * accept checks obj and casts servicePoint to ValueWriter, so any other type fails with
     * ClassCastException. A call that passes both steps then ends in a NullPointerException from
     * throw null, so accept never returns normally.
     */
    @Override
    public final void accept(Object obj, Object servicePoint) {
        Checks.checkNotNull(obj);
        ValueWriter bufferLabel = (ValueWriter) servicePoint;
        throw null;
    }
}
