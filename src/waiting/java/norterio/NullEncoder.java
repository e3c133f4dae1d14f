/*
 * Exposes a shared INSTANCE of a Consumer whose encode requires a non-null object and casts the
 * destination to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NullEncoder implements Consumer {
   public static final NullEncoder INSTANCE = new NullEncoder();

   static {
      // Builds the descriptor for tag 1; the result is not kept.
      FieldDescriptor.Builder builder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2kSG"));
      Builder3 tag = new Builder3();
      tag.setLevel(1);
      builder.withOptions(tag.build()).build();
   }

   @Override
   public final void encode(Object obj, Object destination) {
      Preconditions1.checkNotNull(obj);
      ValueWriter writer = (ValueWriter)destination;
      throw null;
   }
}
