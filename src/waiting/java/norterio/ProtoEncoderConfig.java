/*
 * Event encoder singleton holding three field descriptors tagged 1, 2 and 3, each built once when
 * the class loads from a decoded field name.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoEncoderConfig implements EventEncoder {

  public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

  public static final FieldDescriptor oneDescriptor;

  public static final FieldDescriptor twoDescriptor;

  public static final FieldDescriptor threeDescriptor;

  static {
    // Every descriptor follows the same steps: start a builder for the name, set the tag on a
    // ConfigBuilder2, then attach the built tag as a property before building.
    FieldDescriptor.Builder oneBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26HO"));
    ConfigBuilder2 oneTag = new ConfigBuilder2();
    oneTag.setTag(1);
    oneDescriptor = oneBuilder.withProperty(oneTag.build()).build();

    FieldDescriptor.Builder twoBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26HC"));
    ConfigBuilder2 twoTag = new ConfigBuilder2();
    twoTag.setTag(2);
    twoDescriptor = twoBuilder.withProperty(twoTag.build()).build();

    FieldDescriptor.Builder threeBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26HQ"));
    ConfigBuilder2 threeTag = new ConfigBuilder2();
    threeTag.setTag(3);
    threeDescriptor = threeBuilder.withProperty(threeTag.build()).build();
  }

  @Override
  public final void encode(Object eventObject, Object dataEncoderContext) {
    // The event goes through TypeChecks.check first. The context is then cast to ValueWriter, so
    // any other type throws ClassCastException.
    TypeChecks.check(eventObject);
    ValueWriter encoderContext = (ValueWriter) dataEncoderContext;
    // Encoding always ends in a NullPointerException here.
    throw null;
  }
}
