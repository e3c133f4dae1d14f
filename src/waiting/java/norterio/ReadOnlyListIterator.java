package norterio;

import java.util.ListIterator;

/**
 * An optional base class for a read-only list iterator, which throws an
 * UnsupportedOperationException upon any invocation of either of the "mutating"
 * methods 'add' and 'set'.
 *
 * @param <T> the type of the elements returned by this iterator.
 */
public abstract class ReadOnlyListIterator<T> extends ReadOnlyIterator<T>
    implements ListIterator<T> {

  /**
   * Both mutators are final, so subclasses cannot re-enable writes.
   */
  @Override
  public final void add(T item) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(T item) {
    throw new UnsupportedOperationException();
  }
}
