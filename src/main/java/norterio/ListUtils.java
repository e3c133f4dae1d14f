package norterio;

import java.util.List;

public abstract class ListUtils {
    /**
     * Wraps one object in a one-element list built by UnmodifiableLists.
     */
    public static List asList(Object obj) {
        return UnmodifiableLists.asUnmodifiableList(new Object[]{obj});
    }
}
