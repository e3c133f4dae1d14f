/*
 * A shared consumer instance whose static initializer builds four field descriptors, each carrying
 * a property with a level from 1 to 4.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public final class EventDescriptors implements Consumer {

  public static final EventDescriptors INSTANCE = new EventDescriptors();

  @Override
  public final void encode(Object value, Object dataEncoder) {
    // The value goes through Checks.check before the encoder is cast.
    Checks.check(value);
    ValueWriter valueWriter = (ValueWriter) dataEncoder;
    throw null;
  }

  static {
    FieldDescriptor.Builder result =
        FieldDescriptor.builder(decrypt("H2fO1"));
    // Each descriptor gets its own Builder3, so one level setting never carries over into the
    // next.
    Builder3 value = new Builder3();
    value.setLevel(1);
    result.withProperty(value.build()).build();
    result = FieldDescriptor.builder(decrypt("H2fOy"));
    value = new Builder3();
    value.setLevel(2);
    result.withProperty(value.build()).build();
    result = FieldDescriptor.builder(decrypt("H2fOn"));
    value = new Builder3();
    value.setLevel(3);
    result.withProperty(value.build()).build();
    result = FieldDescriptor.builder(decrypt("H2fOG"));
    value = new Builder3();
    value.setLevel(4);
    result.withProperty(value.build()).build();
  }
}
