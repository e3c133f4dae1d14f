/*
 * PatternItem created with the value 2 whose toString returns a fixed decoded string.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MediaTypeTag extends PatternItem {

  public MediaTypeTag() {
    super(2);
  }

  @Override
  public String toString() {
    return NativeStringDecoder.decode("H2YA");
  }
}
