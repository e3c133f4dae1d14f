/*
 * Converter that returns its input cast to byte[]; a non-null input of any other type throws
 * ClassCastException.
 */
package norterio;

public final class ByteArrayConverter implements Converter {
   @Override
   public final Object apply(Object input) {
      return (byte[])input;
   }
}
