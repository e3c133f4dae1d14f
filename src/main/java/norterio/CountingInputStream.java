/*
 * Wraps a stream and counts the bytes read from it, so that reaching end of stream before limit
 * bytes raises an IOException instead of a quiet -1. Each read method passes its result through
 * track, which adds non-negative results to count and checks negative ones against limit; the
 * array read delegates to the three-argument read.
 */
package norterio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.strings.NativeStringDecoder;

public final class CountingInputStream extends FilterInputStream {
   public final long limit;
   public int count;

   @Override
   public synchronized int read() throws IOException {
      int result = super.read();
      // The single-byte read maps a byte to 1 and end of stream to -1, so track either counts one
      // byte or runs its end-of-stream check.
      int delta;
      if (result >= 0) {
         delta = 1;
      } else {
         delta = -1;
      }

      this.track(delta);
      return result;
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      return this.track(super.read(buffer, offset, length));
   }

   public CountingInputStream(InputStream stream, long limit) {
      super(stream);
      this.limit = limit;
   }

   public static InputStream wrap(InputStream stream, long limit) {
      return new CountingInputStream(stream, limit);
   }

   @Override
   public synchronized int available() throws IOException {
      // Reports the larger of the bytes still expected and the wrapped stream's estimate: limit
      // 100, count 40 and a wrapped estimate of 10 give 60.
      return (int)Math.max(this.limit - (long)this.count, (long)this.in.available());
   }

   public final int track(int read) throws IOException {
      // A negative result with count 40 and limit 100 throws; with count at or past limit, -1 is
      // passed back unchanged.
      if (read >= 0) {
         this.count += read;
      } else if (this.limit - (long)this.count > 0L) {
         // end of stream reached before the expected number of bytes
         StringBuilder builder = new StringBuilder();
         builder.append(NativeStringDecoder.decrypt("H2kyz"));
         builder.append(this.limit);
         builder.append(NativeStringDecoder.decrypt("H2kyB"));
         builder.append(this.count);
         throw new IOException(builder.toString());
      }

      return read;
   }
}
