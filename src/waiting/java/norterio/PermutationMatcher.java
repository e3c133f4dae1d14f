package norterio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds items and pairs them with another list in any order by trying every ordering of indexes
 * until all pairs match.
 */
public final class PermutationMatcher {

  public final List<FrameSpecBase> items = new ArrayList<>();

  /**
   * Fills current[k..] with indexes below size that are unused in current[0..k), adding each full
   * array. Size 3 gives six arrays, from {0,1,2} through {2,1,0}.
   */
  public static void permute(final List<int[]> accum, final int size, final int[] current,
      final int k) {
    if (k >= current.length) {
      // A copy is stored because current is overwritten by later branches.
      accum.add(current.clone());
      return;
    }

    // Exhaustively generate permutations via recursion.
    for (int i = 0; i < size; i++) {
      boolean inner = false;
      for (int j = 0; j < k && !inner; j++) {
        if (i == current[j]) {
          inner = true;
        }
      }
      if (!inner) {
        current[k] = i;
        permute(accum, size, current, k + 1);
      }
    }
  }

  public boolean addElement(final FrameSpecBase item) {
    return items.add(item);
  }

  /**
   * All size! arrays are kept in memory, so 8 items already give 40320.
   */
  public final List<int[]> permutations(final int size) {
    final List<int[]> accum = new ArrayList<>();
    final int[] current = new int[size];
    permute(accum, size, current, 0);
    return accum;
  }

  /**
   * Returns this list's items in the order of the matching items of {@code otherItems}, using the
   * first permutation in which every pair matches, or null if there is none.
   */
  public List<FrameSpecBase> matchInAnyOrder(final List<FrameSpecBase> otherItems) {
    // An empty list matches trivially.
    if (otherItems.isEmpty()) {
      return new ArrayList<>();
    }
    if (otherItems.size() != items.size()) {
      return null;
    }
    final List<int[]> permutations = permutations(items.size());
    FrameSpecBase[] result = new FrameSpecBase[otherItems.size()];
    for (int[] perm : permutations) {
      boolean happy = true;
      for (int i = 0; i < items.size(); i++) {
        if (perm[i] >= otherItems.size()) {
          continue;
        }
        happy &= items.get(i).matches(otherItems.get(perm[i]));
        if (happy) {
          // Result is indexed by position in otherItems, so the output follows their order.
          result[perm[i]] = items.get(i);
        } else {
          break;
        }
      }
      if (happy) {
        return Arrays.asList(result);
      }
    }
    return null;
  }
}
