/*
 * Wraps a single object in a one-element list built by UnmodifiableLists.
 */
package norterio;

import java.util.List;

public abstract class ListUtils4 {
    
    public static List singletonList(Object object) {
        return UnmodifiableLists.asUnmodifiableList(new Object[]{object});
    }
    
}
