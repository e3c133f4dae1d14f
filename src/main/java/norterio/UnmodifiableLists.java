package norterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class UnmodifiableLists {

    // Copies the array into an unmodifiable list; null elements are rejected.
    public static List<Object> asUnmodifiableList(Object[] values) {
        // A null array throws here; the list is a copy, so later array changes do not show.
        List<Object> list = new ArrayList<>(values.length);
        for (Object value : values) {
            list.add(Objects.requireNonNull(value));
        }
        return Collections.unmodifiableList(list);
    }

}
