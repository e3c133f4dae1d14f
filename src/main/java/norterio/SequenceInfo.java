/*
 * Contract for a name, a count, an item's index and new arrays.
 */
package norterio;

public interface SequenceInfo {
   String getName();

   int getCount();

   int indexOf(Object item);

   Object newArray(int size);
}
