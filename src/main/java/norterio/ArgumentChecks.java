/*
 * Validates an argument condition: it requires the number to be non-null, then throws
 * IllegalArgumentException with the number in its message when the condition is false.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public abstract class ArgumentChecks {

  public static final void checkArgument(boolean b, Number minFrequency) {
    Intrinsics.checkNotNull(minFrequency, NativeStringDecoder.decrypt("H2qI"));
    if (!b) {
      throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2q9") + minFrequency + ".");
    }
  }
}
