/*
 * Checks that the first length entries of an array are non-null and returns the same array for
 * chaining; a null entry throws NullPointerException whose message ends with that entry's index.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ArrayChecks
{

  public static Object[] requireNonNullElements(Object[] elements, int length)
  {
    int index= 0;
    while (index < length)
    {
      if (elements[index] == null)
      {
        StringBuilder message= new StringBuilder();
        message.append(NativeStringDecoder.decrypt("H2amv"));
        message.append(index);
        throw new NullPointerException(message.toString());
      }
      index++;
    }
    return elements;
  }
}
