/*
 * Singleton Consumer whose class initializer builds four FieldDescriptor objects. Each descriptor
 * is named by a decoded string and given a Builder3 property whose level is 1, 2, 3 or 4 in turn.
 * accept applies a null check to its first argument and treats its second as a ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ComponentRegistrar4 implements Consumer {
    /**
     * The static block below runs once, during class initialisation, right after this instance is
     * created.
     */
    public static final ComponentRegistrar4 INSTANCE = new ComponentRegistrar4();

    static {
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ELS"));
        Builder3 property1 = new Builder3();
        property1.setLevel(1);
        builder1.withProperty(property1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ELr"));
        Builder3 property2 = new Builder3();
        property2.setLevel(2);
        builder2.withProperty(property2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ELg"));
        Builder3 property3 = new Builder3();
        property3.setLevel(3);
        builder3.withProperty(property3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2ELl"));
        Builder3 property4 = new Builder3();
        property4.setLevel(4);
        builder4.withProperty(property4.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument goes through Checks.checkNotNull before the second is cast; a second
        // argument that is not a ValueWriter raises ClassCastException.
        Checks.checkNotNull(obj);
        ValueWriter encoder = (ValueWriter) obj2;
        throw null;
    }
}
