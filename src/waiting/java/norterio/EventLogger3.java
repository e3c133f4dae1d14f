/*
 * Singleton consumer whose static block builds a field spec tagged 1 and discards the result.
 * accept checks its first argument and casts the second to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventLogger3 implements Consumer {
    public static final EventLogger3 INSTANCE = new EventLogger3();

    static {
        FieldSpec.Builder builder = FieldSpec.builder(NativeStringDecoder.decrypt("H2Lm3"));
        TagBuilder tagBuilder = new TagBuilder();
        tagBuilder.setTag(1);
        builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Checks.check(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
