/*
 * Immutable pair of a Kind and a Feature that is compared by value. equals, hashCode and toString
 * all use both fields through ObjectsUtil, so pairs with equal parts behave the same as map keys.
 * The static accessors read the two fields from outside the class.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TypedPair {

  public final Kind first;

  public final Feature second;

  public TypedPair(Kind first, Feature second, TypedPairToken token) {
    this.first = first;
    this.second = second;
  }

  public static Feature second(TypedPair pair) {
    return pair.second;
  }

  public static Kind first(TypedPair pair) {
    return pair.first;
  }

  @Override
  public final boolean equals(Object o) {
    // Only another TypedPair can be equal, and since the class is final no subclass can change
    // that.
    if (o == null || !(o instanceof TypedPair)) {
      return false;
    }

    TypedPair other = (TypedPair) o;
    return ObjectsUtil.equal(this.first, other.first)
        && ObjectsUtil.equal(this.second, other.second);
  }

  @Override
  public final int hashCode() {
    return ObjectsUtil.hash(this.first, this.second);
  }

  @Override
  public final String toString() {
    return ObjectsUtil.toStringHelper(this)
        .add(NativeStringDecoder.decode("H2fZo"), first)
        .add(NativeStringDecoder.decode("H2fZ0"), second)
        .toString();
  }
}
