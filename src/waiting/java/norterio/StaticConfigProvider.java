/*
 * Builds three field descriptors once in the static initializer, with property tags 1, 2 and 3
 * respectively, and exposes one shared instance of the consumer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StaticConfigProvider implements Consumer {
   public static final StaticConfigProvider INSTANCE = new StaticConfigProvider();
   /**
    * Assigned in the static block below in the order A, B, C.
    */
   public static final FieldDescriptor CONFIG_A;
   public static final FieldDescriptor CONFIG_B;
   public static final FieldDescriptor CONFIG_C;

   @Override
   public final void accept(Object value, Object writerObject) {
      Checks.checkValue(value);
      ValueWriter writer = (ValueWriter) writerObject;
      throw null;
   }

   static {
      // Each descriptor gets a fresh ConfigBuilder2, so no tag carries over from the one before.
      FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2zF"));
      ConfigBuilder2 config = new ConfigBuilder2();
      config.setTag(1);
      CONFIG_A = builder.withProperty(config.build()).build();
      builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2zv"));
      config = new ConfigBuilder2();
      config.setTag(2);
      CONFIG_B = builder.withProperty(config.build()).build();
      builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2zm"));
      config = new ConfigBuilder2();
      config.setTag(3);
      CONFIG_C = builder.withProperty(config.build()).build();
   }
}
