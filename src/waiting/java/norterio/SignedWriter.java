/*
 * Writes one value per reset. reset sets the field descriptor and flag, the next writeString or
 * writeBoolean forwards to the encoder sink with them, and any further write throws until the next
 * reset.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class SignedWriter implements ValueSink {
   public boolean closed = false;
   public FieldDescriptor handle;
   public boolean flagValue = false;
   public final EncoderSink sink;

   public SignedWriter(EncoderSink sink) {
      this.sink = sink;
   }

   // Only one value may be written until the writer is reset.
   private final void ensureOpen() {
      // The closed flag is set before the sink is called, so a second write throws
      // EncodingException even when the first sink call failed.
      if (this.closed) {
         throw new EncodingException(NativeStringDecoder.decrypt("H2W2"));
      } else {
         this.closed = true;
      }
   }

   @Override
   public final ValueSink writeString(String value) throws IOException {
      this.ensureOpen();
      this.sink.writeStringField(this.handle, value, this.flagValue);
      return this;
   }

   @Override
   public final ValueSink writeBoolean(boolean value) throws IOException {
      this.ensureOpen();
      // Booleans reach the sink as an int field holding 1 or 0.
      this.sink.writeIntField(this.handle, value ? 1 : 0, this.flagValue);
      return this;
   }

   public final void reset(FieldDescriptor handle, boolean flagValue) {
      this.closed = false;
      this.handle = handle;
      this.flagValue = flagValue;
   }
}
