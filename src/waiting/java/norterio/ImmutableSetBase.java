/*
 * Gives a set type the usual Set equality and a list view that is built lazily and then cached.
 */
package norterio;

import java.util.Set;

public abstract class ImmutableSetBase extends un7 implements Set {
    /**
     * Transient, so a deserialized set starts without the cached list and rebuilds it on the next
     * asList().
     */
    public transient ImmutableList2 asListCache;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> other = (Set<?>) object;
            try {
                // Two sets are equal when their sizes match and this set contains every element of
                // the other. A NullPointerException or ClassCastException from the check counts as
                // not equal.
                return size() == other.size() && containsAll(other);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ju7.a(this);
    }

    public final ImmutableList2 asList() {
        ImmutableList2 result = asListCache;
        if (result == null) {
            result = createAsList();
            asListCache = result;
        }
        return result;
    }

    public ImmutableList2 createAsList() {
        // Copies the elements with toArray and wraps them, passing the full array length as the
        // count.
        Object[] elements = toArray();
        return ImmutableList2.fromArray(elements, elements.length);
    }

}
