/*
 * An Atom holding one string, read from a ByteReader as an int length followed by readString of
 * that length.
 */
package norterio;

public final class StringAtom implements Atom {
   public final String value;

   public StringAtom(String value) {
      this.value = value;
   }

   @Override
   public int getType() {
      return 1852994675;
   }

   public static StringAtom read(ByteReader reader) {
      // The length is read first, so it comes before the string data in the stream.
      String value = reader.readString(reader.readInt());
      return new StringAtom(value);
   }
}
