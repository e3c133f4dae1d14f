/*
 * Entry-set view over an immutable map. Iteration and array copying come from a backing list,
 * while membership and size come from the map itself.
 */
package norterio;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient ImmutableList2 list;

    public EntrySetView2(ImmutableMapBase map, ImmutableList2 list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] arr, int offset) {
        return this.list.copyIntoArray(arr,offset);
    }

    @Override
    public final boolean contains(Object object) {
        // Anything that is not a Map.Entry is never a member.
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object value = this.map.get(entry.getKey());
        // An entry matches only if the map holds a non-null value for its key that equals the
        // entry's value, so an entry with a null value never matches.
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

}
