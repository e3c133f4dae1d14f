/*
 * Holds two BracketedString constants, built once when the class loads from decoded strings, and
 * exposes them through getters. It also converts seconds to microseconds, clamping the result
 * instead of letting it overflow.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class TimeConstants {
   public static final BracketedString primary;
   public static final BracketedString secondary;

   static {
      primary = new BracketedString(NativeStringDecoder.decrypt("H268S"));
      secondary = new BracketedString(NativeStringDecoder.decrypt("H268r"));
   }

   public static final BracketedString getPrimary() {
      return primary;
   }

   public static final BracketedString getSecondary() {
      return secondary;
   }

   /**
    * Non-positive input gives 0 and input of 9223372036854 or more gives Long.MAX_VALUE, so 5
    * returns 5000000 and no result can wrap negative.
    */
   public static final long secondsToMicros(long seconds) {
      long result = Long.MAX_VALUE;
      if (seconds > 0L) {
         // Saturates at Long.MAX_VALUE instead of overflowing
         if (seconds < 9223372036854L) {
            result = seconds * 1000000L;
         }

         seconds = result;
      } else {
         seconds = 0L;
      }

      return seconds;
   }
}
