package norterio;

import app.strings.NativeStringDecoder;

/**
 * Singleton Consumer whose static initializer builds four field descriptors. Each descriptor pairs
 * a name string with a property whose level runs from 1 to 4. accept checks its first argument
 * with requireNonNull and casts the second to ValueWriter before throwing.
 */
public final class SchemaRegistrar implements Consumer {

  /**
   * Shared instance.
   */
  public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

  // Builds the descriptors of the four fields; the results are not kept.
  static {
    // Each level matches the descriptor's position in build order; none of the four built
    // descriptors is assigned to a field or variable.
    FieldDescriptor.Builder firstDescriptor = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jL"));
    Builder3 firstProperty = new Builder3();
    firstProperty.setLevel(1);
    firstDescriptor.withProperty(firstProperty.build()).build();

    FieldDescriptor.Builder secondDescriptor = FieldDescriptor.of(NativeStringDecoder.decrypt("H2jE"));
    Builder3 secondProperty = new Builder3();
    secondProperty.setLevel(2);
    secondDescriptor.withProperty(secondProperty.build()).build();

    FieldDescriptor.Builder thirdDescriptor = FieldDescriptor.of(NativeStringDecoder.decrypt("H2j6"));
    Builder3 thirdProperty = new Builder3();
    thirdProperty.setLevel(3);
    thirdDescriptor.withProperty(thirdProperty.build()).build();

    FieldDescriptor.Builder fourthDescriptor = FieldDescriptor.of(NativeStringDecoder.decrypt("H2j1"));
    Builder3 fourthProperty = new Builder3();
    fourthProperty.setLevel(4);
    fourthDescriptor.withProperty(fourthProperty.build()).build();
  }

  @Override
  public final void accept(Object arg1, Object arg2)
      {
    NullChecks.requireNonNull(arg1);
    // The cast runs before the throw, so an argument that isn't a ValueWriter raises
    // ClassCastException instead.
    ValueWriter encoder = (ValueWriter) arg2;
    // Always fails: no encoding is done here.
    throw null;
  }
}
