package norterio;

import app.strings.NativeStringDecoder;

public final class ComponentRegistrar3 implements Consumer {
    public static final ComponentRegistrar3 INSTANCE = new ComponentRegistrar3();

    // The built descriptors are not kept.
    static {
        // Six descriptors, each given a property whose level is 1 through 6 in declaration order.
        // The builds run once at class load, before INSTANCE is usable.
        FieldDescriptor.Builder descriptor1 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uPE"));
        Builder3 property1 = new Builder3();
        property1.setLevel(1);
        descriptor1.withProperty(property1.build()).build();
        FieldDescriptor.Builder descriptor2 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uP6"));
        Builder3 property2 = new Builder3();
        property2.setLevel(2);
        descriptor2.withProperty(property2.build()).build();
        FieldDescriptor.Builder descriptor3 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uP1"));
        Builder3 property3 = new Builder3();
        property3.setLevel(3);
        descriptor3.withProperty(property3.build()).build();
        FieldDescriptor.Builder descriptor4 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uPy"));
        Builder3 property4 = new Builder3();
        property4.setLevel(4);
        descriptor4.withProperty(property4.build()).build();
        FieldDescriptor.Builder descriptor5 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uPn"));
        Builder3 property5 = new Builder3();
        property5.setLevel(5);
        descriptor5.withProperty(property5.build()).build();
        FieldDescriptor.Builder descriptor6 = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2uPG"));
        Builder3 property6 = new Builder3();
        property6.setLevel(6);
        descriptor6.withProperty(property6.build()).build();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
