/*
 * Singleton consumer whose static initializer builds three field descriptors from decoded names,
 * each carrying a property built with level 1, 2 or 3. accept rejects a null first argument and
 * casts the second to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricsRegistrar5 implements Consumer {
    public static final MetricsRegistrar5 INSTANCE = new MetricsRegistrar5();

    static {
        // The three blocks differ only in the decoded name and the level set before build().
        FieldDescriptor.Builder of = FieldDescriptor.of(NativeStringDecoder.decrypt("H2LRS"));
        Builder3 builder3 = new Builder3();
        builder3.setLevel(1);
        of.withProperty(builder3.build()).build();
        FieldDescriptor.Builder of2 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2LRr"));
        Builder3 builder32 = new Builder3();
        builder32.setLevel(2);
        of2.withProperty(builder32.build()).build();
        FieldDescriptor.Builder of3 = FieldDescriptor.of(NativeStringDecoder.decrypt("H2LRg"));
        Builder3 builder33 = new Builder3();
        builder33.setLevel(3);
        of3.withProperty(builder33.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
