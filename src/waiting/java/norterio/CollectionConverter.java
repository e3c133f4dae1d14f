/*
 * Converts any collection to an ArrayList by delegating to ArrayListHelper.copyOf.
 */
package norterio;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CollectionConverter {
    public static final ArrayList toArrayList(Collection collection) {
        return ArrayListHelper.copyOf(collection);
    }
}
