/*
 * Pairs a fixed-size byte array with a CodedWriter over it; build succeeds only once every byte is
 * written, so a size-4 buffer holding 3 bytes throws IllegalStateException.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class OutputBuffer {
   public final byte[] buffer;
   public final CodedWriter stream;

   public OutputBuffer(int size) {
      this.buffer = new byte[size];
      this.stream = CodedWriter.wrap(this.buffer);
   }

   public OutputBuffer(int size, AccessMarker marker) {
      this(size);
   }

   public final ByteSequence build() {
      if (this.stream.spaceLeft() == 0) {
         return (new ByteArrayString(this.buffer));
      } else {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2yR"));
      }
   }

   public final CodedWriter getWriter() {
      return this.stream;
   }
}
