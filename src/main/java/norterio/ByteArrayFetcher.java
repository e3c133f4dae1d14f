/*
 * Presents a non-null byte array as a Resource whose value is the array itself, whose count is its
 * length, and whose release does nothing.
 */
package norterio;

public class ByteArrayFetcher implements Resource {
   public final byte[] bytes;

   public ByteArrayFetcher(byte[] bytes) {
      // Null is rejected here, so get and count can rely on a present array.
      this.bytes = (byte[])Preconditions.requireNonNull(bytes);
   }

   @Override
   public void release() {
   }

   @Override
   public Class getType() {
      return byte[].class;
   }

   @Override
   public byte[] get() {
      return this.bytes;
   }

   @Override
   public int count() {
      return this.bytes.length;
   }
}
