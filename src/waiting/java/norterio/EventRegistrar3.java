/*
 * Exposes one shared instance. Its class initializer runs three h12 builder chains, each for a
 * decoded name, with a Builder3 set to level 1, 2 and 3 in turn. Each chain passes the built
 * Builder3 result to b and then calls a.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventRegistrar3 implements f74 {
    public static final EventRegistrar3 INSTANCE = new EventRegistrar3();

    static {
        h12.b builder = h12.a(NativeStringDecoder.decode("H2K8"));
        Builder3 builder2 = new Builder3();
        builder2.setLevel(1);
        builder.b(builder2.build()).a();
        h12.b builder3 = h12.a(NativeStringDecoder.decode("H2KJ"));
        Builder3 builder4 = new Builder3();
        builder4.setLevel(2);
        builder3.b(builder4.build()).a();
        h12.b builder5 = h12.a(NativeStringDecoder.decode("H2Kz"));
        Builder3 builder6 = new Builder3();
        builder6.setLevel(3);
        builder5.b(builder6.build()).a();
    }

    @Override
    public final void a(Object event, Object writer) {
        TypeChecks.verify(event);
        ValueWriter context = (ValueWriter) writer;
        throw null;
    }
}
