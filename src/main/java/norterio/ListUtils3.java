/*
 * The value becomes the only element of a one-element array handed to
 * UnmodifiableLists.asUnmodifiableList.
 */
package norterio;

import java.util.List;

public abstract class ListUtils3 {
    public static List listOf(Object value) {
        return UnmodifiableLists.asUnmodifiableList(new Object[]{value});
    }
}
