/*
 * Holds one shared instance. Loading the class builds three h12 descriptors, each from a decoded
 * name and an sq8 given the numbers 1, 2 and 3 in turn.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RegistrationInitializer implements f74 {
    public static final RegistrationInitializer INSTANCE;

    static {
        RegistrationInitializer registrationInitializer = new RegistrationInitializer();
        INSTANCE = registrationInitializer;
        h12.b descriptorBuilder = h12.a(NativeStringDecoder.decrypt("H2qw"));
        sq8 builder = new sq8();
        builder.a(1);
        descriptorBuilder.b(builder.b()).a();
        h12.b descriptorBuilder2 = h12.a(NativeStringDecoder.decrypt("H2qT"));
        sq8 builder2 = new sq8();
        builder2.a(2);
        descriptorBuilder2.b(builder2.b()).a();
        h12.b descriptorBuilder3 = h12.a(NativeStringDecoder.decrypt("H2qq"));
        sq8 builder3 = new sq8();
        builder3.a(3);
        descriptorBuilder3.b(builder3.b()).a();
    }

    @Override
    public final void a(Object obj, Object obj2) {
        nk3.a(obj);
        g74 valueWriter = (g74) obj2;
        throw null;
    }
}
