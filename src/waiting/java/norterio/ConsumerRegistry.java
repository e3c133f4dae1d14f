/*
 * Exposes one shared ValueEncoder instance. Loading the class runs a static block that builds four
 * FieldSpec objects, each carrying a Builder3 property whose level is 1, 2, 3 or 4.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Encoder whose field specs are built when the class is loaded.
 * 在类加载时构建字段描述的编码器。
 *
 */
public final class ConsumerRegistry implements ValueEncoder {
    /**
     * Created during class initialization before the static block below runs, since static
     * initializers execute in textual order.
     */
    public static final ConsumerRegistry INSTANCE = new ConsumerRegistry();
    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }

    // The built field specs are not kept.
    // 构建的字段描述不会被保存。
    static {
        // Every block repeats the same steps: a FieldSpec builder keyed by a NativeStringDecoder
        // string, a fresh Builder3 set to the next level, then build() on both.
        FieldSpec.Builder builder1 = FieldSpec.builder(NativeStringDecoder.decrypt("H262d"));
        Builder3 level1 = new Builder3();
        level1.setLevel(1);
        builder1.withProperty(level1.build()).build();

        FieldSpec.Builder builder2 = FieldSpec.builder(NativeStringDecoder.decrypt("H2622"));
        Builder3 level2 = new Builder3();
        level2.setLevel(2);
        builder2.withProperty(level2.build()).build();

        FieldSpec.Builder builder3 = FieldSpec.builder(NativeStringDecoder.decrypt("H262S"));
        Builder3 level3 = new Builder3();
        level3.setLevel(3);
        builder3.withProperty(level3.build()).build();

        FieldSpec.Builder builder4 = FieldSpec.builder(NativeStringDecoder.decrypt("H262r"));
        Builder3 level4 = new Builder3();
        level4.setLevel(4);
        builder4.withProperty(level4.build()).build();
    }
}
