/*
 * Checks that the first length entries of an array are non-null, returning the same array or
 * throwing with the index of the first null.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ArrayNullChecks {
  public static Object[] requireNonNullElements(Object[] objects, int length) {
    for (int i = 0; i < length; i++) {
      if (objects[i] == null) {
        throw new NullPointerException(NativeStringDecoder.decrypt("H2foU") + i);
      }
    }
    return objects;
  }
}
