/*
 * Compares two references for equality: two nulls count as equal, and a single null on the first
 * side counts as unequal.
 */
package norterio;

/**
 * Null-safe equality check.
 */
public abstract class NullSafeEquals {

  public static boolean equalsNullSafe(Object first, Object second) {
    if (first == second) {
      return true;
    } else if (first == null) {
      return false;
    }
    return first.equals(second);
  }
}
