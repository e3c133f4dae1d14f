/*
 * Reads an integer system property once, when the class loads, and exposes it as a buffer size of
 * at least one.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class BufferSizeConfig {

   public static int getBufferSize() {
      return bufferSize;
   }

    static {
      // Integer.getInteger falls back to 128 when the property is unset or not a valid integer.
      Integer configured = Integer.getInteger(NativeStringDecoder.decrypt("H2fc"), 128);
      // Zero or negative settings are raised to 1, so a setting of -5 gives 1.
      bufferSize = Math.max(1, configured);
   }

   public static final int bufferSize;
}
