/*
 * Immutable cache key made of a start, an end and a non-null Completer value. equals accepts any
 * CacheKeys.Key and compares the three parts through its getters. hashCode mixes the same three
 * parts in a fixed order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RangeKey extends CacheKeys.Key {

  public final FutureCreator.Completer value;
  public final int start;
  public final int end;

  public RangeKey(int start, int end, FutureCreator.Completer value) {
    this.start = start;
    this.end = end;
    // Rejecting null here lets equals and hashCode dereference value without checks.
    if (value == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H2EK9"));
    }
    this.value = value;
  }

  @Override
  public FutureCreator.Completer getValue() {
    return this.value;
  }

  @Override
  public int getStart() {
    return this.start;
  }

  @Override
  public int getEnd() {
    return this.end;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Any Key implementation with equal parts compares equal, not only another RangeKey.
    if (other instanceof CacheKeys.Key) {
      CacheKeys.Key that = (CacheKeys.Key) other;
      return this.start == that.getStart()
          && this.end == that.getEnd()
          && this.value.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each part is XOR-ed in after multiplying by 1000003, and int overflow wraps. For example,
    // start 1 gives h = 1000003 ^ 1 = 1000002 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.start;
    h *= 1000003;
    h ^= this.end;
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Renders start, end and value between fixed literal pieces.
    return NativeStringDecoder.decrypt("H2EKO") + this.start + NativeStringDecoder.decrypt("H2EKC") + this.end + NativeStringDecoder.decrypt("H2EKQ") + this.value
        + NativeStringDecoder.decrypt("H2EKV");
  }
}
