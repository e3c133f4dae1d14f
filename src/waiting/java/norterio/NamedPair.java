/*
 * Immutable pair of two non-null strings with value equality against any PairBase. Nulls are
 * rejected at construction, which lets equals, hashCode and toString dereference both fields
 * directly.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NamedPair
  extends PairBase
{
  public final String first;
  public final String second;
  
  public NamedPair(String first, String second)
  {
    if (first == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H21Yp"));
    }
    this.first = first;
    if (second == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H21Y7"));
    }
    this.second = second;
  }
  
  @Override
  public String getFirst()
  {
    return first;
  }
  
  @Override
  public String getSecond()
  {
    return second;
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean bool = true;
    if (other == this) {
      return true;
    }
    // Comparison goes through the getters, so any PairBase implementation with equal strings
    // counts as equal.
    if ((other instanceof PairBase))
    {
      PairBase pair = (PairBase)other;
      if ((!first.equals(pair.getFirst())) || (!second.equals(pair.getSecond()))) {
        bool = false;
      }
      return bool;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // 0xF4243 equals 1000003, so this is the usual multiply-and-XOR mix of the two string hashes.
    return (first.hashCode() ^ 0xF4243) * 1000003 ^ second.hashCode();
  }
  
  @Override
  public String toString()
  {
    return NativeStringDecoder.decrypt("H21YM") + first + NativeStringDecoder.decrypt("H21YR") + second + NativeStringDecoder.decrypt("H21YZ");
  }
}
