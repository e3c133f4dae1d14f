/*
 * Each get call builds a fresh Header and ByteArrayOptions and asks the delegate factory for a
 * value of type byte[] under a decoded key.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ByteArrayProvider2 implements LocationSource {
   public final ByteArrayFactory delegate;

   public ByteArrayProvider2(ByteArrayFactory delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      Header header = Header.create(NativeStringDecoder.decrypt("H2CF"));
      ByteArrayOptions options = new ByteArrayOptions();
      return this.delegate.create(NativeStringDecoder.decrypt("H2Cv"), byte[].class, header, options);
   }
}
