/*
 * Provides a shared EventEncoder instance; class initialization builds two FieldSpec objects, one
 * per decoded name, whose Builder3 properties use levels 1 and 2.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SingletonB implements EventEncoder {
    public static final SingletonB INSTANCE = new SingletonB();

    static {
        String str, str2;
        str2 = NativeStringDecoder.decrypt("H2fCs");

        FieldSpec.Builder builder = FieldSpec.builder(str2);
        Builder3 builder2 = new Builder3();
        builder2.setLevel(1);
        builder.withProperty(builder2.build()).build();
        str = NativeStringDecoder.decrypt("H2fCj");
        FieldSpec.Builder builder3 = FieldSpec.builder(str);
        Builder3 builder4 = new Builder3();
        builder4.setLevel(2);
        builder3.withProperty(builder4.build()).build();
    }

    @Override
    public final void encode(Object value, Object output) {
        // value is null-checked and output is cast to ValueWriter before anything else, so an
        // output of another type fails with ClassCastException.
        Checks.checkNotNull(value);
        ValueWriter valueWriter = (ValueWriter)output;
        throw null;
    }
}
