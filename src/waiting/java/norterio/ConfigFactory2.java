/*
 * Creates LockHandle instances and holds two BracketedString constants, built once in the static
 * initializer.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ConfigFactory2 {
   public static final BracketedString TRUE_FLAG;
   public static final BracketedString DEFAULT_FLAG;

   public static final LockHandle of(boolean debug) {
      return new LockHandleImpl(debug);
   }

   public static LockHandle ofDefault(boolean debug, int mask, Object marker) {
      // Bit 0 of mask forces debug to false; for example, mask 3 yields false, while mask 2 keeps
      // the caller's value.
      if ((mask & 1) != 0) {
         debug = false;
      }

      return of(debug);
   }

   public static final BracketedString getDefaultFlag() {
      return TRUE_FLAG;
   }

   static {
      TRUE_FLAG = new BracketedString(NativeStringDecoder.decrypt("H2Luv"));
      DEFAULT_FLAG = new BracketedString(NativeStringDecoder.decrypt("H2Lum"));
   }
}
