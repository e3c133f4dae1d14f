package norterio;

import app.strings.NativeStringDecoder;

/**
 * Use INSTANCE. The class holds no state of its own.
 */
public final class LoggerRegistration implements f74 {
    public static final LoggerRegistration INSTANCE = new LoggerRegistration();

    static {
        // Builds the field descriptor once at class initialization; the result is not kept.
        h12.b builder = h12.a(NativeStringDecoder.decrypt("H2Lzf"));
        Builder3 property = new Builder3();
        property.setLevel(1);
        builder.b(property.build()).a();
    }

    @Override
    public final void a(Object t, Object t1) {
        Checks.checkNotNull(t);
        ValueWriter writer = (ValueWriter) t1;
        throw null;
    }
}
