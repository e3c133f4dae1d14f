/*
 * Defines five field keys, each with a fixed name and a property whose priority equals its level,
 * built once in the static initializer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class LevelKeys implements ValueEncoder {
   public static final LevelKeys INSTANCE = new LevelKeys();
   /**
    * Public constants assigned exactly once in the static block, in ascending priority order.
    */
   public static final FieldKey levelOne;
   public static final FieldKey levelTwo;
   public static final FieldKey levelThree;
   public static final FieldKey levelFour;
   public static final FieldKey levelFive;

   static {
      // A fresh ConfigBuilder2 per key keeps priorities separate: levelOne gets 1, levelTwo 2, and
      // so on up to levelFive with 5.
      FieldKey.Builder builder = FieldKey.builder(NativeStringDecoder.decrypt("H2673"));
      ConfigBuilder2 config = new ConfigBuilder2();
      config.setPriority(1);
      levelOne = builder.withProperty(config.build()).build();
      builder = FieldKey.builder(NativeStringDecoder.decrypt("H267c"));
      config = new ConfigBuilder2();
      config.setPriority(2);
      levelTwo = builder.withProperty(config.build()).build();
      builder = FieldKey.builder(NativeStringDecoder.decrypt("H267F"));
      config = new ConfigBuilder2();
      config.setPriority(3);
      levelThree = builder.withProperty(config.build()).build();
      builder = FieldKey.builder(NativeStringDecoder.decrypt("H267v"));
      config = new ConfigBuilder2();
      config.setPriority(4);
      levelFour = builder.withProperty(config.build()).build();
      builder = FieldKey.builder(NativeStringDecoder.decrypt("H267m"));
      config = new ConfigBuilder2();
      config.setPriority(5);
      levelFive = builder.withProperty(config.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      Checks.check(value);
      ValueWriter writer = (ValueWriter)context;
      throw null;
   }
}
