/*
 * Insertion-ordered map that can be frozen: every mutating method first calls checkMutable, which
 * throws UnsupportedOperationException once makeImmutable has cleared the mutable flag. put and
 * putAll also pass each key and value through FieldUtil.checkNotNull. Equality and hashing treat
 * byte[] values by content, via Arrays.equals and FieldUtil.hashBytes, so maps holding equal
 * arrays compare and hash alike. EMPTY is a shared, already frozen instance, and copy gives a
 * fresh mutable map with the same entries.
 */
package norterio;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {

    /**
     * Created before the static block below, which then freezes it, so any attempt to modify EMPTY
     * throws.
     */
    public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();

    public boolean mutable = true;

    static {
        EMPTY.mutable = false;
    }

    public ImmutableLinkedMap() {
        return;
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    /**
     * Countable objects are refused with UnsupportedOperationException, so a map holding one as a
     * key or value cannot be hashed.
     */
    public static int hashOf(Object object) {
        int hash;
        if ((object instanceof byte[])) {
            hash = FieldUtil.hashBytes(((byte[]) object));
        } else {
            if ((object instanceof Countable)) {
                throw new UnsupportedOperationException();
            }

            hash = object.hashCode();
        }
        return hash;
    }

    public static ImmutableLinkedMap getEmpty() {

        return ImmutableLinkedMap.EMPTY;
    }

    public final void mergeFrom(ImmutableLinkedMap other) {
        this.checkMutable();
        // checkMutable runs before the emptiness test, so merging even an empty map into a frozen
        // map throws.
        if (!other.isEmpty()) {
            this.putAll(((Map) other));
        }
    }

    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    /**
     * The copy always starts with mutable set to true, whatever the state of this map.
     */
    public final ImmutableLinkedMap copy() {
        ImmutableLinkedMap result;
        if (this.isEmpty()) {
            result = new ImmutableLinkedMap();
        } else {
            result = new ImmutableLinkedMap(((Map) this));
        }

        return result;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final Set entrySet() {
        Set result;
        if (this.isEmpty()) {
            result = Collections.emptySet();
        } else {
            result = super.entrySet();
        }

        return result;
    }

    public final boolean equals(Object object) {
        if (!(object instanceof Map)) {
            return false;
        }
        Map other = ((Map) object);
        if (this == other) {
            return true;
        }
        if (this.size() != other.size()) {
            return false;
        }
        // byte[] values are compared by content
        Iterator iterator = this.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!other.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = other.get(entry.getKey());
            boolean same = value instanceof byte[] && otherValue instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
            if (!same) {
                return false;
            }
        }
        return true;
    }
    public final boolean isMutable() {
        return this.mutable;
    }
    public final int hashCode() {
        int hash = 0;
        Iterator iterator = this.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The inner XOR is an int, boxed to an Integer whose hashCode is the value itself.
            // Each entry therefore adds hashOf(key) ^ hashOf(value), and the sum ignores entry
            // order, just as equals does.
            hash += hashOf((((ImmutableLinkedMap.hashOf(entry.getKey()) ^ ImmutableLinkedMap.hashOf(entry.getValue())))));
        }

        return hash;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    final public Object put(Object key, Object value) {
        this.checkMutable();
        FieldUtil.checkNotNull(key);
        FieldUtil.checkNotNull(value);
        return super.put(key, value);
    }

    final public void putAll(Map m) {
        this.checkMutable();
        // All keys and values of m go through the check before super.putAll copies any of them.
        Iterator iterator = m.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            FieldUtil.checkNotNull(key);
            FieldUtil.checkNotNull(m.get(key));
        }

        super.putAll(m);
    }

    final public Object remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }
}
