/*
 * Map whose operations are each forwarded to the map returned by the abstract delegate(), which is
 * called anew on every operation. The standard* methods give alternatives that go through this
 * object's own view instead of a single delegate call.
 */
package norterio;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap extends oe2 implements Map {
    public boolean standardContainsKey(Object key) {
        // Passes this wrapper rather than delegate() to MapUtils, so the answer depends on this
        // object's overridden methods.
        return MapUtils.containsKey(this, key);
    }

    public boolean standardContainsValue(Object value) {
        return MapUtils.containsValue(this, value);
    }

    public int standardSize() {
        // Counts through entrySet(), which here resolves to the delegate's entry set, instead of
        // asking the delegate for its size.
        return CollectionUtils.size(this.entrySet());
    }

    /**
     * Subclasses supply the backing map; the forwarding methods below reflect whatever it returns
     * at each call.
     */
    public abstract Map delegate();

    @Override
    public int size() {
        return this.delegate().size();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate().isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.delegate().containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return this.delegate().put(key, value);
    }

    @Override
    public void clear() {
        this.delegate().clear();
    }

    @Override
    public Set keySet() {
        return this.delegate().keySet();
    }

    @Override
    public Collection values() {
        return this.delegate().values();
    }

    @Override
    public Set entrySet() {
        return this.delegate().entrySet();
    }

    @Override
    public Object get(Object key) {
        return this.delegate().get(key);
    }

    @Override
    public Object remove(Object key) {
        return this.delegate().remove(key);
    }

    @Override
    public void putAll(Map map) {
        this.delegate().putAll(map);
    }
}
