/*
 * Builds five field descriptors once, when the class initializes, each holding a property whose
 * priority runs from 1 to 5. It publishes them as static final fields alongside a shared instance.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public final class MetricDescriptors implements Consumer {

  public static final MetricDescriptors INSTANCE = new MetricDescriptors();

  public static final FieldDescriptor metricOne;
  public static final FieldDescriptor metricTwo;
  public static final FieldDescriptor metricThree;
  public static final FieldDescriptor metricFour;
  public static final FieldDescriptor metricFive;

  @Override
  public final void encode(Object value, Object dataEncoder) {
    Checks.check(value);
    ValueWriter valueWriter = (ValueWriter) dataEncoder;
    throw null;
  }

  static {
    // Each final field is assigned exactly once in this block, as Java requires for a static final
    // with no initializer. The builder variables are reused, but each descriptor gets a fresh
    // ConfigBuilder2 so each priority stays separate.
    FieldDescriptor descriptor;
    FieldDescriptor.Builder result =
        FieldDescriptor.builder(decrypt("H2Hps"));
    ConfigBuilder2 value = new ConfigBuilder2();
    value.setPriority(1);
    descriptor = result.withProperty(value.build()).build();
    metricOne = descriptor;
    result = FieldDescriptor.builder(decrypt("H2Hpj"));
    value = new ConfigBuilder2();
    value.setPriority(2);
    descriptor = result.withProperty(value.build()).build();
    metricTwo = descriptor;
    result = FieldDescriptor.builder(decrypt("H2HpY"));
    value = new ConfigBuilder2();
    value.setPriority(3);
    descriptor = result.withProperty(value.build()).build();
    metricThree = descriptor;
    result = FieldDescriptor.builder(decrypt("H2Hp5"));
    value = new ConfigBuilder2();
    value.setPriority(4);
    descriptor = result.withProperty(value.build()).build();
    metricFour = descriptor;
    result = FieldDescriptor.builder(decrypt("H2Hpd"));
    value = new ConfigBuilder2();
    value.setPriority(5);
    descriptor = result.withProperty(value.build()).build();
    metricFive = descriptor;
  }
}
