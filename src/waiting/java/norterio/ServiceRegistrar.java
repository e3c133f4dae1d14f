/*
 * Consumer with one shared INSTANCE. Class initialization builds three field descriptors, each
 * from its own name and a Builder3 options object whose level is 1, 2 or 3.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ServiceRegistrar implements Consumer {

  public static final ServiceRegistrar INSTANCE;

  static {
    INSTANCE = new ServiceRegistrar();
    // Each builder receives its options before build is called; the three blocks differ only in
    // name and level.
    FieldDescriptor.Builder firstDescriptor = FieldDescriptor.newBuilder(NativeStringDecoder.decrypt("H2uDj"));
    Builder3 firstOptions = new Builder3();
    firstOptions.setLevel(1);
    firstDescriptor.withOptions(firstOptions.build()).build();
    FieldDescriptor.Builder secondDescriptor = FieldDescriptor.newBuilder(NativeStringDecoder.decrypt("H2uDY"));
    Builder3 secondOptions = new Builder3();
    secondOptions.setLevel(2);
    secondDescriptor.withOptions(secondOptions.build()).build();
    FieldDescriptor.Builder thirdDescriptor = FieldDescriptor.newBuilder(NativeStringDecoder.decrypt("H2uD5"));
    Builder3 thirdOptions = new Builder3();
    thirdOptions.setLevel(3);
    thirdDescriptor.withOptions(thirdOptions.build()).build();
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    Checks.checkNotNull(obj);
    ValueWriter valueWriter = (ValueWriter) obj2;
    throw null;
  }
}
