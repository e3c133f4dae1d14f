/*
 * Provides one shared Consumer instance. Its static initializer builds three field specifications
 * from decoded names, each carrying a property that Builder3 builds at level 1, 2 or 3 in turn.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventRegistrar implements Consumer {
    public static final EventRegistrar instance = new EventRegistrar();

    static {
        final FieldSpec.Builder x = FieldSpec.builder(NativeStringDecoder.decrypt("H29H"));
        final Builder3 xLevel = new Builder3();
        xLevel.setLevel(1);
        x.withProperty(xLevel.build()).build();
        final FieldSpec.Builder y = FieldSpec.builder(NativeStringDecoder.decrypt("H29a"));
        final Builder3 yLevel = new Builder3();
        yLevel.setLevel(2);
        y.withProperty(yLevel.build()).build();
        final FieldSpec.Builder z = FieldSpec.builder(NativeStringDecoder.decrypt("H29k"));
        final Builder3 zLevel = new Builder3();
        zLevel.setLevel(3);
        z.withProperty(zLevel.build()).build();
    }

    @Override
    public final void accept(final Object software, final Object any) {
        ArgumentChecks.check(software);
        // The second argument is cast to ValueWriter, so an argument of any other type fails here
        // with ClassCastException.
        final ValueWriter valueWriter = (ValueWriter) any;
        throw null;
    }
}
