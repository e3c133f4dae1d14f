/*
 * Abstracts a store that hands out, takes back and creates objects chosen by size and class.
 */
package norterio;

public interface ValueStore {

  void reserve(int size);

  void clear();

  Object obtain(int size, Class type);

  void recycle(Object task);

  Object create(int size, Class type);
}
