/*
 * Defines abstract encode, decode and state-update operations over byte ranges; matches builds on
 * update.
 */
package norterio;

public abstract class AbstractEncoder {
   public abstract int update(int state, byte[] bytes, int offset, int limit);

   public abstract int encodeUtf8(CharSequence text, byte[] bytes, int offset, int length);

   /**
    * True only when running update from starting state 0 over the range ends back in state 0.
    */
   public final boolean matches(byte[] bytes, int offset, int limit) {
      boolean result;
      if (this.update(0, bytes, offset, limit) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public abstract String decode(byte[] bytes, int offset, int length) throws DecodeException;
}
