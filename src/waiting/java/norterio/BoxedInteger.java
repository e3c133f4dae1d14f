/*
 * Abstract Integer holder whose factory always returns a BoxedIntegerImpl.
 */
package norterio;

public abstract class BoxedInteger {

  public static BoxedInteger of(final Integer value) {
    return new BoxedIntegerImpl(value);
  }

  public abstract Integer value();
}
