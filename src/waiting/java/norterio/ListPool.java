/*
 * Object pool of small ArrayLists, each created with capacity 3, under a pool limit of 12.
 */
package norterio;

import java.util.ArrayList;
import java.util.Collection;

public final class ListPool extends ObjectPool {
    public ListPool() {
        super(new PoolLimit(12));
    }

    public static ListPool create() {
        return new ListPool();
    }

    @Override
    public final Collection newInstance() {
        return new ArrayList(3);
    }
}
