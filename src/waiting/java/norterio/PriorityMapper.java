/*
 * Maps PriorityLevel values to the ints 0 to 2 and back; the reverse table is filled from the
 * forward map at class load, so both start with the same three pairs.
 */
package norterio;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.strings.NativeStringDecoder;

public abstract class PriorityMapper {

    public static HashMap priorityMap;
    public static SparseArray reverseMap;

    static {
        priorityMap = new HashMap();
        reverseMap = new SparseArray();
        priorityMap.put(PriorityLevel.DEFAULT, Integer.valueOf(0));
        priorityMap.put(PriorityLevel.VERY_LOW, Integer.valueOf(1));
        priorityMap.put(PriorityLevel.HIGHEST, Integer.valueOf(2));

        for (PriorityLevel priority : (Set<PriorityLevel>) priorityMap.keySet()) {
            reverseMap.append(((Integer) priorityMap.get(priority)).intValue(), priority);
        }
    }

    public static int priorityToInt(PriorityLevel priority) {
        Integer result = (Integer) priorityMap.get(priority);
        if (result == null) {
            // VERY_LOW gives 1; any level not in the map, null included, throws
            // IllegalStateException.
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2LF2") + priority);
        } else {
            return result.intValue();
        }
    }

    public static PriorityLevel intToPriority(int value) {
        final PriorityLevel priotity = (PriorityLevel) reverseMap.get(value);
        if (priotity == null) {
            // Only 0, 1 and 2 resolve, so 2 gives HIGHEST; any other int throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2LFS") + value);
        } else {
            return priotity;
        }
    }
}
