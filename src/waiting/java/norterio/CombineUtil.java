/*
 * Merges IntPair entries pairwise into one, left to right, with a count rule and a strict rule;
 * combineSet gathers each ConfigProvider's pair and feeds the list to combineAll.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CombineUtil {
    // Returns null as soon as two entries cannot be combined.
    public static IntPair combineAll(List<IntPair> values) {
        // An empty list has nothing to merge and yields null; a single entry comes back as a new
        // pair with its own values.
        if (values.isEmpty()) {
            return null;
        }

        IntPair first = values.get(0);
        Integer count = first.getCount();
        Integer strict = first.getStrict();

        for (int i = 1; i < values.size(); i++) {
            IntPair item = values.get(i);
            count = combineCounts(count, item.getCount());
            strict = combineStrict(strict, item.getStrict());

            if (count == null || strict == null) {
                return null;
            }
        }

        return new IntPair(count, strict);
    }

    // 0 means unset; any other values must match.
    public static Integer combineStrict(Integer a, Integer b) {
        if (a.equals(0)) {
            return b;
        }
        if (b.equals(0)) {
            return a;
        }
        // For example, combineStrict(4, 4) is 4 and combineStrict(4, 5) is null.
        return a.equals(b) ? a : null;
    }

    // 0 means unset; 2 gives way to any value except 1.
    public static Integer combineCounts(Integer a, Integer b) {
        if (a.equals(0)) {
            return b;
        }
        if (b.equals(0)) {
            return a;
        }
        // For example, combineCounts(2, 3) returns 3, but combineCounts(2, 1) falls through to the
        // equality test and returns null.
        if (a.equals(2) && !b.equals(1)) {
            return b;
        }
        if (b.equals(2) && !a.equals(1)) {
            return a;
        }
        return a.equals(b) ? a : null;
    }

    public static IntPair combineSet(Set<ConfigProvider> set) {
        List<IntPair> values = new ArrayList<>();
        for (ConfigProvider provider : set) {
            values.add(provider.getPair());
        }
        return combineAll(values);
    }
}
