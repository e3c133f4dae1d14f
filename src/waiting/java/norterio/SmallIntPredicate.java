/*
 * Singleton predicate that accepts only 0, 1, 2 and 3; negatives and values of 4 or more are
 * rejected.
 */
package norterio;

public final class SmallIntPredicate implements FieldInfo2 {

  public static final FieldInfo2 INSTANCE = new SmallIntPredicate();

  @Override
  public final boolean accepts(int number) {
    return number == 0
        || number == 1
        || number == 2
        || number == 3;
  }
}
