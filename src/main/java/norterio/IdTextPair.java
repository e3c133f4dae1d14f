/*
 * Pairs an int id with a text and compares pairs by id plus the text's string content. Two
 * CharSequence types holding the same characters therefore count as equal, and hashCode follows
 * the same rule.
 */
package norterio;

import java.util.Arrays;

/** Represents an ID together with a text; texts are compared by their string form. */
public class IdTextPair {

  public final int id;
  public final CharSequence text;

  public IdTextPair(int id, CharSequence text) {
    this.id = id;
    this.text = text;
  }

  public int getId() {
    return id;
  }

  public CharSequence getText() {
    return text;
  }

  public static String toStringOrNull(CharSequence charSequence) {
    return charSequence != null ? charSequence.toString() : null;
  }

  /**
   * Two null texts are equal, and a null and a non-null text are not; otherwise the String forms
   * are compared, so a StringBuilder holding "ab" equals the String "ab".
   */
  public final boolean textEquals(CharSequence otherText) {
    String text1 = toStringOrNull(this.text);
    String text2 = toStringOrNull(otherText);
    return (text1 == null && text2 == null) || (text1 != null && text1.equals(text2));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IdTextPair) {
      IdTextPair pair = (IdTextPair) obj;
      return id == pair.id && textEquals(pair.text);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the String form rather than the CharSequence itself, so pairs that are equal under
    // equals also get equal hash codes.
    return Arrays.hashCode(new Object[] {id, toStringOrNull(text)});
  }
}
