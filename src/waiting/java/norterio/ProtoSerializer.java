/*
 * Singleton encoder that writes a ClusterAlgorithm's clusters as one field, using a field
 * descriptor built once at class load.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class ProtoSerializer implements Consumer {
    public static final ProtoSerializer INSTANCE = new ProtoSerializer();
    public static final FieldDescriptor descriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2Hpy"));
        Builder3 builder3 = new Builder3();
        builder3.setLevel(1);
        // The descriptor carries one property built with level 1 and is shared by every encode
        // call.
        descriptor = builder.withProperty(builder3.build()).build();
    }

    @Override // norterio.Consumer
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so wrong types fail with ClassCastException.
        ClusterAlgorithm clusterAlgorithm = (ClusterAlgorithm) obj;
        ((ValueWriter) obj2).writeObject(descriptor, clusterAlgorithm.getClusters());
    }
}
