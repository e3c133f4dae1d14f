/*
 * Tests whether an iterable is ordered by a given comparator. The comparator comes from a
 * SortedSet, which means natural order when the set has none, or from a SortedIterable; any other
 * iterable never matches.
 */
package norterio;

import java.util.Comparator;
import java.util.SortedSet;

public abstract class ComparatorUtil {
   public static boolean isEquivalent(Comparator comparator, Iterable iterable) {
      NullChecks.checkNotNull(comparator);
      NullChecks.checkNotNull(iterable);
      Comparator other;
      if (iterable instanceof SortedSet) {
         other = comparatorOf((SortedSet) iterable);
      } else {
         // Unsorted iterables return false without any comparison.
         if (!(iterable instanceof SortedIterable)) {
            return false;
         }

         other = ((SortedIterable) iterable).comparator();
      }

      // Uses equals, so distinct comparator objects with the same ordering match only if their
      // class overrides equals.
      return comparator.equals(other);
   }

   // A sorted set without a comparator uses natural ordering.
   public static Comparator comparatorOf(SortedSet set) {
      Comparator comparator = set.comparator();
      Comparator result = comparator;
      if (comparator == null) {
         result = DefaultComparators.natural();
      }

      return result;
   }
}
