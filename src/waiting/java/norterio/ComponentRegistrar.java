/*
 * Singleton ValueEncoder. Its static initializer builds two FieldSpecs from decoded names and
 * gives them Builder3 properties with levels 1 and 2. encode checks its source with EncodeChecks
 * and casts the target to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ComponentRegistrar implements ValueEncoder {
    public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

    static {
        FieldSpec.Builder firstBuilder = FieldSpec.builder(NativeStringDecoder.decrypt("H2LpX"));
        Builder3 builder = new Builder3();
        builder.setLevel(1);
        firstBuilder.withProperty(builder.build()).build();
        FieldSpec.Builder secondBuilder = FieldSpec.builder(NativeStringDecoder.decrypt("H2LpH"));
        Builder3 builder2 = new Builder3();
        builder2.setLevel(2);
        secondBuilder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodeChecks.checkSource(obj);
        // A target that is not a ValueWriter throws ClassCastException here, before the throw
        // below.
        ValueWriter valueWriter = (ValueWriter) obj2;

        // Always fails.
        throw null;
    }
}
