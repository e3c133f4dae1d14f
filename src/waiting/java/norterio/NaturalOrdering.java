package norterio;

import java.io.Serializable;

import app.strings.NativeStringDecoder;

/**
 * An ordering that compares values in their natural order.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NaturalOrdering extends Ordering<Comparable> implements Serializable {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override
  public int compare(Comparable left, Comparable right) {
    // Only left is checked here. A null right with a non-null left fails inside compareTo.
    NullChecks.checkNotNull(left);
    if (left == right) {
      return 0;
    }
    // The arguments are in order, which keeps the natural order.
    return left.compareTo(right);
  }

  /**
   * Returns the ordering that reverses this one.
   */
  @Override
  public Ordering reverse() {
    return Ordering.reverseNatural();
  }

  // Deserialization returns the shared instance, so only one instance exists.
  private Object readResolve() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return NativeStringDecoder.decrypt("H2fLa");
  }

  private static final long serialVersionUID = 0;
}
