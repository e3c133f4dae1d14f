package norterio;

import java.util.List;

public abstract class ListUtils {
    /**
     * Wraps one object in a one-element list built by ArrayUtils3.
     */
    public static List asList(Object obj) {
        return ArrayUtils3.asUnmodifiableList(new Object[]{obj});
    }
}
